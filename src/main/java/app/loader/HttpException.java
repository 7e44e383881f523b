/*
 * Signals a failed HTTP request as an IOException carrying its status code. Every constructor
 * funnels into the three-argument one, which appends the code to the message text.
 */
package app.loader;

import java.io.IOException;

import androidx.annotation.Nullable;

public final class HttpException extends IOException {
    public static final long serialVersionUID = 1L;

    /**
     * 未知的 HTTP 响应状态码。
     */
    public static final int UNKNOWN_STATUS_CODE = -1;

    public final int statusCode;

    public HttpException(int statusCode) {
        this("Http request failed", statusCode);
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Deprecated
    public HttpException(String message) {
        this(message, UNKNOWN_STATUS_CODE);
    }

    public HttpException(String message, int statusCode) {
        this(message, statusCode, /* cause= */ null);
    }

    public HttpException(String message, int statusCode, @Nullable Throwable cause) {
        // Example: new HttpException(404) gives the message "Http request failed, status code:
        // 404"; the message-only form ends in -1.
        super(message + ", status code: " + statusCode, cause);
        this.statusCode = statusCode;
    }
}
