/*
 * Builds a message lazily from stored text, choosing a fixed template by kind only when invoke is
 * called. Kinds 0 to 20 produce Strings, while any other kind produces the text encoded as bytes,
 * so callers must know which kind they created to handle the result type.
 */
package unnamed;

import java.nio.charset.Charset;

public final class LogMessage extends LambdaBase implements BrushSpec {
    public final int kind;

    public final String text;

    public LogMessage(String html, int kind) {
        super(0);
        this.kind = kind;
        this.text = html;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return "Starting download " + this.text;
            case 1:
                return "Download success: " + this.text;
            case 2:
                return "Active download detected: " + this.text;
            case 3:
                // Kinds 3, 4 and 5 return the text alone, with null rendered as "null" by
                // String.valueOf.
                return String.valueOf(this.text);
            case 4:
                return String.valueOf(this.text);
            case 5:
                return String.valueOf(this.text);
            case 6:
                return "makeReturnDeeplink: returnDeeplink(" + this.text + ')';
            case 7:
                return "openSbolPayDeeplink: payDeeplink(" + this.text + ')';
            case 8:
                return "unregistered message listener: " + this.text;
            case 9:
                // Only the length is logged here, and a null text throws NullPointerException at
                // this call.
                return "evaluating js (" + this.text.length() + " chars)";
            case 10:
                return "getFullInvoice(" + this.text + ')';
            case 11:
                return "getInvoice(" + this.text + ')';
            case 12:
                return "getPurchaseInfoV2(" + this.text + ')';
            case 13:
                return "getInvoice(" + this.text + ") with status(executed)";
            case 14:
                return "requestSmsWithVerifyCode(" + this.text + ')';
            case 15:
                return "webPayment.webPaymentWebView.loadUrl(" + this.text + ')';
            case 16:
                return "verifyPhoneNumber(" + this.text + ')';
            case 17:
                return "Cannot open uri == " + this.text;
            case 18:
                return "loadInvoiceDetails invoiceId = " + this.text;
            case 19:
                return "encoded deeplinkDetails = " + this.text;
            case 20:
                return "openUrl(" + this.text + ')';
            default:
                // Any kind outside 0 to 20 yields a byte[] instead of a String; e.g. kind 21 with
                // text "ab" returns its encoding under TextEncoding.CHARSET.
                String s = this.text;
                Charset charset = TextEncoding.CHARSET;
                byte[] bytes = s.getBytes(charset);
                return bytes;
        }
    }
}
