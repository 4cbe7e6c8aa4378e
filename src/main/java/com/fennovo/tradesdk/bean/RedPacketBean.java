/*
 * Holds one red packet entry as private fields with plain getters and setters; amount and times
 * are kept as strings, while source_type and status are ints.
 */
package com.fennovo.tradesdk.bean;

public class RedPacketBean {
    private String name;
    /**
     * amount is a String, so any arithmetic on it needs the caller to parse it first, and text
     * that is not a number will not parse.
     */
    private String amount;
    private String valid_time;
    private int source_type;
    private String envelope_id;
    private String received_time;

    /**
     * 红包状态
     */
    private int status;

    public String getAmount() {
        return amount;
    }

    public String getEnvelope_id() {
        return envelope_id;
    }

    public String getName() {
        return name;
    }

    public String getReceived_time() {
        return received_time;
    }

    public int getSource_type() {
        return source_type;
    }

    public int getStatus() {
        return status;
    }

    public String getValid_time() {
        return valid_time;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setEnvelope_id(String envelope_id) {
        this.envelope_id = envelope_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReceived_time(String received_time) {
        this.received_time = received_time;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setValid_time(String valid_time) {
        this.valid_time = valid_time;
    }
}
