/* Stand-in for the MATLAB Runtime's javabuilder: the super-interface of a component's remote interface. */
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

public interface Poolable extends Remote
{
}
