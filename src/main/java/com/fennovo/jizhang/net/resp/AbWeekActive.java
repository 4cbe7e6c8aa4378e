/*
 * Holds three values behind plain getters and setters: an int is_variable, a show_txt string and
 * an int variable. Being Serializable, the whole object can be written with Java serialization.
 */
package com.fennovo.jizhang.net.resp;

import java.io.Serializable;

public class AbWeekActive implements Serializable {

    private int is_variable;
    private String show_txt;
    private int variable;

    public int getIs_variable() {
        return is_variable;
    }

    public String getShow_txt() {
        return show_txt;
    }

    public int getVariable() {
        return variable;
    }

    public void setIs_variable(int is_variable) {
        this.is_variable = is_variable;
    }

    public void setShow_txt(String show_txt) {
        this.show_txt = show_txt;
    }

    public void setVariable(int variable) {
        this.variable = variable;
    }
}
