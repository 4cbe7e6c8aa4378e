/*
 * Plain mutable holder of an int index, a url string, and two ints named wide and high.
 */
package com.fennovo.course.data.bean;

public class StarClassImageBean{

    public int index;
    public String url;
    public int wide;
    public int high;
}
