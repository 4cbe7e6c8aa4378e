/*
 * Pairs a word with an int highlight value. The class gives highlight no meaning, and it stays 0
 * until set.
 */
package com.fennovo.tradesdk.bean;

public class HotWordBean {
    private int highlight;
    private String word;

    public int getHighlight() {
        return highlight;
    }

    public String getWord() {
        return word;
    }

    public void setHighlight(int highlight) {
        this.highlight = highlight;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
