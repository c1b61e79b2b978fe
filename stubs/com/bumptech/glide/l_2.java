// Stand-in (library internal, not served): the obfuscated editor of a disk cache entry.
package com.bumptech.glide;

public interface l_2 {
}
