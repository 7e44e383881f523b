/*
 * Parses a generic signature string from left to right and reports its parts as calls on a
 * SignatureVisitor. accept reads class or method signatures, formal type parameters first;
 * acceptType reads a single type. parseType reads one type and recurses for array elements and
 * type arguments. It returns the index just past what it consumed, so callers continue from there,
 * and nested types go to the visitor returned by the enclosing visit call.
 */
package app.signature;

public class SignatureReader {

    public final String signature;

    public SignatureReader(String signature) {
        this.signature = signature;
    }

    public static int parseType(final String signature, int pos, final SignatureVisitor signatureVisitor) {
        char c;
        int start;
        int end;
        boolean visited;
        boolean inner;
        // pos moves past the first character; base types fall through to visitBaseType and return
        // the next index.
        switch (c = signature.charAt(pos++)) {
            case 'Z':
            case 'C':
            case 'B':
            case 'S':
            case 'I':
            case 'F':
            case 'J':
            case 'D':
            case 'V':
                break;

            // For Ljava/util/List<Ljava/lang/String;>; this reports visitClassType java/util/List,
            // then visitTypeArgument('='), then the String type with its own visitEnd, then the
            // outer visitEnd, and returns the index after the final ';'. inner marks name segments
            // that follow a '.'.
            case 'L':
                start = pos;
                visited = false;
                inner = false;
                while (true) {
                    end = pos + 1;
                    c = signature.charAt(pos);
                    if (c == '.' || c == ';') {
                        if (!visited) {
                            final String name = signature.substring(start, pos);
                            if (inner) {
                                signatureVisitor.visitInnerClassType(name);
                            } else {
                                signatureVisitor.visitClassType(name);
                            }
                        }
                        if (c == ';') {
                            signatureVisitor.visitEnd();
                            break;
                        }
                        start = end;
                        visited = false;
                        inner = true;
                        pos = end;
                    } else if (c == '<') {
                        final String name2 = signature.substring(start, pos);
                        if (inner) {
                            signatureVisitor.visitInnerClassType(name2);
                        } else {
                            signatureVisitor.visitClassType(name2);
                        }
                        visited = true;
                        pos = end;
                        // This loop stops on '>' without consuming it, and the outer loop's else
                        // branch then steps over it. Because visited is true, the following '.' or
                        // ';' does not report the name a second time.
                        while ((c = signature.charAt(pos)) != '>') {
                            if (c == '*') {
                                ++pos;
                                signatureVisitor.visitUnboundedTypeArgument();
                            } else {
                                if (c == '+' || c == '-') {
                                    ++pos;
                                } else {
                                    // a plain type argument without wildcard
                                    c = '=';
                                }

                                pos = parseType(signature, pos, signatureVisitor.visitTypeArgument(c));
                            }
                        }
                    } else {
                        pos = end;
                    }
                }
                return end;

            case 'T':
                // The name runs to the next character code 59, and returning end + 1 skips that
                // terminator.
                end = signature.indexOf(59, pos);
                signatureVisitor.visitTypeVariable(signature.substring(pos, end));
                return end + 1;

            case '[':
                return parseType(signature, pos, signatureVisitor.visitArrayType());

            default:
                // Any other first character is rejected; reading past the end of the string throws
                // from charAt instead.
                throw new IllegalArgumentException();
        }
        signatureVisitor.visitBaseType(c);
        return pos;
    }

    public void accept(final SignatureVisitor signatureVisitor) {
        final String signature = this.signature;
        final int length = signature.length();
        int pos = 0;
        char c;
        if (signature.charAt(pos) == '<') {
            // pos stays one past the first character of each parameter name, so substring(pos - 1,
            // end) gives the whole name; the charAt(pos++) in the bound loop keeps that offset for
            // the next name.
            pos = 2;
            do {
                final int end = signature.indexOf(58, pos);
                signatureVisitor.visitFormalTypeParameter(signature.substring(pos - 1, end));
                pos = end + 1;
                c = signature.charAt(pos);
                // A class bound is parsed only when a reference type follows; a parameter with
                // only interface bounds has its next ':' right away.
                if (c == 'L' || c == '[' || c == 'T') {
                    pos = parseType(signature, pos, signatureVisitor.visitClassBound());
                }
                while ((c = signature.charAt(pos++)) == ':') {
                    pos = parseType(signature, pos, signatureVisitor.visitInterfaceBound());
                }
            } while (c != '>');
        }
        if (signature.charAt(pos) == '(') {
            ++pos;
            while (signature.charAt(pos) != ')') {
                pos = parseType(signature, pos, signatureVisitor.visitParamType());
            }
            pos = parseType(signature, pos + 1, signatureVisitor.visitReturnType());
            while (pos < length) {
                // skip the '^' in front of each exception type
                pos = parseType(signature, pos + 1, signatureVisitor.visitExceptionType());
            }
        } else {
            pos = parseType(signature, pos, signatureVisitor.visitSuperclassType());
            while (pos < length) {
                pos = parseType(signature, pos, signatureVisitor.visitInterface());
            }
        }
    }

    public void acceptType(final SignatureVisitor signatureVisitor) {
        parseType(this.signature, 0, signatureVisitor);
    }
}
