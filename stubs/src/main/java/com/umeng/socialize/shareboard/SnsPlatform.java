// Stand-in for the Umeng share SDK (not served): one entry on the share board.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mShowWord;
    public String mKeyword;

    public SnsPlatform(String showWord, String keyword) {
        mShowWord = showWord;
        mKeyword = keyword;
    }
}
