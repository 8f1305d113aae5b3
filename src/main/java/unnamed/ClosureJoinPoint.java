/*
 * Join-point interface that re-declares the JoinPoint accessors for the this object, target,
 * arguments, kind, signature, static part and source location. It adds set$AroundClosure to attach
 * a closure, and two proceed variants, one of which takes a replacement argument array; both may
 * throw any Throwable.
 */
package unnamed;

public interface ClosureJoinPoint extends JoinPoint {
    @Override
    Object getThis();

    @Override
    Object getTarget();

    @Override
    Object[] getArgs();

    @Override
    String getKind();

    @Override
    MemberInfoBase getSignature();

    @Override
    StaticPart getStaticPart();

    @Override
    SourceLocation getSourceLocation();

    @Override
    String toShortString();

    @Override
    String toLongString();

    void set$AroundClosure(JoinPointClosure joinPointClosure);

    Object proceed() throws Throwable;

    Object proceed(Object[] args) throws Throwable;
}
