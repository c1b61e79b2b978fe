// Stand-in (library internal, not served) for a load option: Glide's in-memory Option.
package options;

import com.bumptech.glide.load.Option;

public final class LoadSetting {

    public final Option<Object> option;

    private LoadSetting(Option<Object> option) {
        this.option = option;
    }

    public static LoadSetting of(Object defaultValue, String key) {
        return new LoadSetting(Option.memory(key, defaultValue));
    }
}
