package app.ads.signature;

import com.google.android.gms.common.signatureverification.SignatureVerificationLogger;

/**
 * No-op implementation of SignatureVerificationLogger.
 */
public final class NoOpSignatureLogger implements SignatureVerificationLogger {
}
