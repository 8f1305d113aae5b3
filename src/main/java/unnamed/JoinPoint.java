/*
 * Describes one execution point by its this object, target, arguments, signature, source location
 * and kind. StaticPart carries the signature, location and kind without the object or argument
 * values, and adds an int id.
 */
package unnamed;

public interface JoinPoint {

    @Override
    String toString();
    String toShortString();
    String toLongString();

    Object getThis();

    Object getTarget();

    Object[] getArgs();

    Signature getSignature();

    SourceLocation getSourceLocation();

    String getKind();

    StaticPart getStaticPart();

    public interface StaticPart {
        @Override
        String toString();

        String toShortString();

        String toLongString();

        Signature getSignature();

        SourceLocation getSourceLocation();

        String getKind();

        int getId();
    }
}
