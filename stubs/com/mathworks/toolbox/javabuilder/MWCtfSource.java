/* Stand-in for the MATLAB Runtime's javabuilder: where a component's MATLAB files are read from. */
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

public interface MWCtfSource
{
    InputStream open(String fileName) throws IOException;
}
