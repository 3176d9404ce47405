/* Stand-in for the MATLAB Runtime's javabuilder: a component's MATLAB files read as resources of a class. */
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> cls)
    {
        fClass = cls;
    }

    public InputStream open(String fileName)
    {
        return fClass.getResourceAsStream(fileName);
    }
}
