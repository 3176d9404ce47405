/* Stand-in for the MATLAB Runtime's javabuilder: something that frees its resources. */
package com.mathworks.toolbox.javabuilder;

public interface Disposable
{
    void dispose();
}
