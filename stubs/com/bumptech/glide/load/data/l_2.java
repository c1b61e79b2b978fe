// Stand-in (library internal, not served): the obfuscated url fetcher, with its url and timeout.
package com.bumptech.glide.load.data;

import loaders.ImageUrl;

public final class l_2 {

    public final ImageUrl url;
    public final Integer timeout;

    public l_2(ImageUrl url, Integer timeout) {
        this.url = url;
        this.timeout = timeout;
    }
}
