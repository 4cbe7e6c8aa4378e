/*
 * Mutable pair of strings with public first and second fields, both set at construction.
 */
package com.fennovo.tradesdk.param;

public class PairHolder {
    public PairHolder(String first, String second) {
        this.first = first;
        this.second = second;
    }
    public String first;
    public String second;
}
