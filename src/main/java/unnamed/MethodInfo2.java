/*
 * Interface extending MethodInfo that redeclares its accessors for a method's declaring type,
 * name, modifiers, parameters, exceptions and string forms, and also exposes the reflective Method
 * and its return type.
 */
package unnamed;

import java.lang.reflect.Method;

public interface MethodInfo2 extends MethodInfo
{
    @Override
    Class getDeclaringType();
    
    @Override
    String getDeclaringTypeName();
    
    @Override
    Class[] getExceptionTypes();
    
    Method getMethod();
    
    @Override
    int getModifiers();
    
    @Override
    String getName();
    
    @Override
    String[] getParameterNames();
    
    @Override
    Class[] getParameterTypes();
    
    Class getReturnType();
    
    @Override
    String toLongString();
    
    @Override
    String toShortString();
}
