/* Stand-in for the MATLAB Runtime's javabuilder: the remoting support that makes a component
 * instance callable through its remote (RMI) interface. */
package com.mathworks.toolbox.javabuilder.remoting;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;

public class RemoteProxy
{
    /** An object implementing remoteInterface whose methods call those of the same name and
     * parameters on instance; what they throw reaches the caller as a RemoteException. */
    public static <T> T newProxyFor(Object instance, Class<T> remoteInterface)
    {
        return remoteInterface.cast(Proxy.newProxyInstance(remoteInterface.getClassLoader(),
            new Class<?>[] {remoteInterface}, (proxy, method, args) -> {
                try {
                    return instance.getClass().getMethod(method.getName(), method.getParameterTypes())
                        .invoke(instance, args);
                } catch (InvocationTargetException e) {
                    throw new RemoteException(e.getCause().getMessage());
                }
            }));
    }
}
