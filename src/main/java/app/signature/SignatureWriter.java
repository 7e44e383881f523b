/*
 * Rebuilds signature text from the visitor events SignatureReader emits; toString returns the text
 * written so far. Each event appends its own characters to stringBuilder. Brackets that depend on
 * later events are tracked in state: seenFormalParameter covers the formal list's '<' and '>',
 * needsParenthesis covers the parameter list's '(', and argumentStack covers type-argument
 * brackets at each class nesting depth.
 */
package app.signature;

public class SignatureWriter extends SignatureVisitor {

    public final StringBuilder stringBuilder;

    public boolean needsParenthesis;

    public boolean seenFormalParameter;

    /**
     * Holds one bit per open class type, with the innermost in bit 0. visitClassType pushes a 0
     * bit, the first type argument sets that bit and writes '<', and closeInnerDepth writes '>'
     * when the bit is set and then pops it. For List<String> the value goes 0, then 1 with '<',
     * then 2 when String is pushed, then 1 at String's visitEnd; the outer visitEnd writes '>' and
     * returns it to 0.
     */
    public int argumentStack;

    public SignatureWriter() {
        super(589824);
        this.stringBuilder = new StringBuilder();
    }

    @Override
    public void visitFormalTypeParameter(final String name) {
        if (!this.seenFormalParameter) {
            this.seenFormalParameter = true;
            this.stringBuilder.append('<');
        }
        this.stringBuilder.append(name).append(':');
    }

    @Override
    public SignatureVisitor visitClassBound() {
        return this;
    }

    @Override
    public SignatureVisitor visitInterfaceBound() {
        // The formal parameter already ended in ':', so an interface bound after a class bound
        // gives T:LA;:LB;, and one without a class bound gives T::LB;.
        this.stringBuilder.append(':');
        return this;
    }

    @Override
    public SignatureVisitor visitSuperclassType() {
        this.endFormals();
        return this;
    }

    @Override
    public SignatureVisitor visitInterface() {
        return this;
    }

    @Override
    public SignatureVisitor visitParamType() {
        this.endFormals();
        if (!this.needsParenthesis) {
            this.needsParenthesis = true;
            this.stringBuilder.append('(');
        }
        return this;
    }

    @Override
    public SignatureVisitor visitReturnType() {
        this.endFormals();
        // A method with no parameters never called visitParamType, so '(' is written here to give
        // ().
        if (!this.needsParenthesis) {
            this.stringBuilder.append('(');
        }
        this.stringBuilder.append(')');
        return this;
    }

    @Override
    public SignatureVisitor visitExceptionType() {
        this.stringBuilder.append('^');
        return this;
    }

    @Override
    public SignatureVisitor visitArrayType() {
        this.stringBuilder.append('[');
        return this;
    }

    @Override
    public void visitBaseType(final char baseType) {
        this.stringBuilder.append(baseType);
    }

    @Override
    public void visitClassType(final String name) {
        this.stringBuilder.append('L');
        this.stringBuilder.append(name);
        this.argumentStack *= 2;
    }

    @Override
    public void visitInnerClassType(final String name) {
        this.closeInnerDepth();
        this.stringBuilder.append('.');
        this.stringBuilder.append(name);
        this.argumentStack *= 2;
    }

    @Override
    public void visitEnd() {
        this.closeInnerDepth();
        this.stringBuilder.append(';');
    }

    @Override
    public SignatureVisitor visitTypeArgument(final char wildcard) {
        if (this.argumentStack % 2 == 0) {
            ++this.argumentStack;
            this.stringBuilder.append('<');
        }
        // A plain argument is written with no prefix character.
        if (wildcard != '=') {
            this.stringBuilder.append(wildcard);
        }
        return this;
    }

    @Override
    public void visitUnboundedTypeArgument() {
        if (this.argumentStack % 2 == 0) {
            ++this.argumentStack;
            this.stringBuilder.append('<');
        }
        this.stringBuilder.append('*');
    }

    @Override
    public void visitTypeVariable(final String typeVariable) {
        this.stringBuilder.append('T').append(typeVariable).append(';');
    }

    // the low bit of argumentStack tells whether '<' was written at the current depth
    public final void closeInnerDepth() {
        if (this.argumentStack % 2 == 1) {
            this.stringBuilder.append('>');
        }
        this.argumentStack /= 2;
    }

    public final void endFormals() {
        if (this.seenFormalParameter) {
            this.seenFormalParameter = false;
            this.stringBuilder.append('>');
        }
    }

    @Override
    public String toString() {
        return this.stringBuilder.toString();
    }


}
