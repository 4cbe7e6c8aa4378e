/*
 * Models a VIP price plan and formats it for display. The plain fields come from the constructor,
 * and an optional InnovateBean, when present, takes over the id and the sale flag and is the only
 * source of the activity flag. The format helpers return strings in "¥" prefixed form, using
 * Locale.CHINA symbols so the decimal point does not depend on the device locale.
 */
package com.fennovo.jizhang.module.vip;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class VipPrice {

    public int id;
    public String title;
    public int price;
    public int continue_price;
    public int savePrice;
    public int always;
    /**
     * Stays null after construction, and the base fields are used while it is null.
     */
    public InnovateBean innovate;
    public float discount;
    public int is_sale;

    /**
     * Leaves innovate null and savePrice, discount and is_sale at zero.
     */
    public VipPrice(int id, String title, int price, int continue_price, int always) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.continue_price = continue_price;
        this.always = always;

    }

    /**
     * "12个月" is checked before "3个月". Price 198 under "12个月" gives 16.5, shown as "¥16.5/月"; 100
     * under "3个月" gives 33.33, which rounds HALF_UP to "¥33.3/月"; 24 under "12个月" gives "¥2/月"
     * because "#.#" drops a zero fraction. Any other title shows the whole price per month, and an
     * empty title returns "".
     */
    public String everyMonthPrice() {
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        DecimalFormat df = new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.CHINA));
        df.setRoundingMode(RoundingMode.HALF_UP);
        if (title.contains("12个月")) {
            return "¥" + df.format(price / 12f) + "/月";
        }
        if (title.contains("3个月")) {
            return "¥" + df.format(price / 3f) + "/月";
        }
        return "¥" + df.format(price) + "/月";

    }

    public int getId() {
        // The innovate id wins whenever innovate is set.
        return innovate != null ? innovate.id : id;
    }

    public boolean isAct() {
        // This is false whenever innovate is null, because only the bean carries an activity flag.
        return innovate != null ? innovate.is_act == 1 : false;
    }

    public boolean isAlways() {
        return always == 1;
    }

    /**
     * Prices are held as strings here, unlike the int prices of the outer class. The outer class
     * reads id, is_act and is_sale directly.
     */
    public static class InnovateBean implements Serializable {

        private String comment;
        private String continue_price;
        private int id;
        private String original_price;
        private String price;
        private String product_id;
        private String subtitle;
        private String title;
        private String sale_txt;
        private int is_sale;
        /**
         * Defaults to 0, so isAct() is false unless it is set to exactly 1.
         */
        private int is_act = 0;
        private int always;

        public int getAlways() {
            return always;
        }

        public String getComment() {
            return comment;
        }

        public String getContinue_price() {
            return continue_price;
        }



        public int getId() {
            return id;
        }

        public int getIs_act() {
            return is_act;
        }


        public int getIs_sale() {
            return is_sale;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getPrice() {
            return price;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getSale_txt() {
            return sale_txt;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public void setAlways(int always) {
            this.always = always;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setContinue_price(String continue_price) {
            this.continue_price = continue_price;
        }



        public void setId(int id) {
            this.id = id;
        }

        public void setIs_act(int is_act) {
            this.is_act = is_act;
        }



        public void setIs_sale(int is_sale) {
            this.is_sale = is_sale;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setSale_txt(String sale_txt) {
            this.sale_txt = sale_txt;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


    public String vipDays() {

        return title;
    }

    public String vipDiscount() {
        // No rounding mode is set, so DecimalFormat's HALF_EVEN applies: 8.25f gives "8.2", 8.5f
        // gives "8.5" and 7.0f gives "7".
        DecimalFormat df = new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.CHINA));
        return df.format(discount);
    }

    public String vipPrice() {
        // The int is appended as is, with no per-month division or decimal formatting, so 198
        // becomes "¥198".
        return "¥" + price;
    }

    public boolean isSale() {
        // When innovate is present its flag fully replaces the plan's own is_sale, even if the
        // plan's own value is 1.
        return innovate != null ? innovate.is_sale == 1 : is_sale == 1;
    }

}
