// Stand-in (library internal, not served) for a load's options: Glide's Options, which give an
// option's default when it is not set.
package options;

import com.bumptech.glide.load.Options;

public final class LoadSettings {

    public final Options options = new Options();

    public Object get(LoadSetting setting) {
        return options.get(setting.option);
    }
}
