/* Stand-in for the MATLAB Runtime's javabuilder: a component's MATLAB files read from a folder. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MWCtfDirectorySource implements MWCtfSource
{
    private final String fPath;

    public MWCtfDirectorySource(String path)
    {
        fPath = path;
    }

    public InputStream open(String fileName) throws IOException
    {
        return new FileInputStream(new File(fPath, fileName));
    }
}
