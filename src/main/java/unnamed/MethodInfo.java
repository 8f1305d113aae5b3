/*
 * Describes a method: the member details inherited from MemberInfoBase plus its parameter types,
 * parameter names and declared exception types.
 */
package unnamed;

public interface MethodInfo extends MemberInfoBase {

    @Override
    int getModifiers();

    @Override
    String getName();

    @Override
    Class getDeclaringType();

    @Override
    String toShortString();

    @Override
    String toLongString();

    @Override
    String getDeclaringTypeName();

    Class[] getParameterTypes();

    String[] getParameterNames();

    Class[] getExceptionTypes();

}
