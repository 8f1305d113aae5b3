/*
 * Mirrors the JSON of the payment result string: one nested object under the key
 * alipay_trade_app_pay_response, holding the order number and a timestamp. The fields keep the
 * underscores of the JSON keys, so Gson can match them by name without annotations.
 */
package me.goldze.mvvmhabit.bean;

/**
 * The result string of a finished Alipay app payment, as its SDK returns it.
 */
public class OkPayBean {

    private AlipayTradeAppPayResponseDTO alipay_trade_app_pay_response;

    public AlipayTradeAppPayResponseDTO getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public void setAlipay_trade_app_pay_response(AlipayTradeAppPayResponseDTO alipay_trade_app_pay_response) {
        this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
    }

    public static class AlipayTradeAppPayResponseDTO {

        private String out_trade_no;
        private String timestamp;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
