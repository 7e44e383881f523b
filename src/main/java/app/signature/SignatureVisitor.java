/*
 * Base class for the receivers of SignatureReader's events. Every method does nothing, and each
 * method that returns a visitor returns this, so by default nested types are reported back to the
 * same object. Subclasses override only the events they need. The constructor accepts only the
 * seven api values it lists and throws IllegalArgumentException for any other.
 */
package app.signature;

public abstract class SignatureVisitor {

    public SignatureVisitor(final int api) {
        if (api != 589824 && api != 524288 && api != 458752 && api != 393216 && api != 327680 && api != 262144 && api != 17432576) {
            throw new IllegalArgumentException("Unsupported api " + api);
        }
        this.api = api;
    }
    public final int api;

    public void visitFormalTypeParameter(final String s) { }

    public SignatureVisitor visitClassBound() {
        return this;
    }

    public SignatureVisitor visitInterfaceBound() {
        return this;
    }

    public SignatureVisitor visitSuperclassType() {
        return this;
    }

    public SignatureVisitor visitInterface() {
        return this;
    }

    public SignatureVisitor visitParamType() {
        return this;
    }

    public SignatureVisitor visitReturnType() {
        return this;
    }

    public SignatureVisitor visitExceptionType() {
        return this;
    }

    public void visitBaseType(final char c) { }

    public void visitClassType(final String s) { }

    public void visitInnerClassType(final String s) { }

    public void visitEnd() { }
    public void visitUnboundedTypeArgument() { }

    public SignatureVisitor visitArrayType() {
        return this;
    }

    public SignatureVisitor visitTypeArgument(final char c) {
        return this;
    }

    public void visitTypeVariable(final String s) { }


    /**
     * These are the wildcard characters SignatureReader passes to visitTypeArgument, where '='
     * marks a plain argument.
     */
    public static final char EXTENDS_CHAR = '+';
    public static final char SUPER_CHAR = '-';
    public static final char EQUALS_CHAR = '=';
}
