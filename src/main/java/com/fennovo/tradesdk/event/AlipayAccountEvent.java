package com.fennovo.tradesdk.event;

/**
 * Posted when the bound Alipay account is known or changes; hasBindAlp is "1" once bound.
 */
public class AlipayAccountEvent {
    public AlipayAccountEvent(String alpAccount, String alpUsername, String hasBindAlp) {
        this.alpAccount = alpAccount;
        this.alpUsername = alpUsername;
        this.hasBindAlp = hasBindAlp;
    }

    public String alpAccount;
    public String alpUsername;
    public String hasBindAlp;
}
