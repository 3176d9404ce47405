/* Stand-in for the MATLAB Runtime's javabuilder: the folder a component's MATLAB files are put in. */
package com.mathworks.toolbox.javabuilder;

public class MWCtfExtractLocation
{
    /** A new temporary folder for each instance, deleted when the instance is disposed. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String fPath;

    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    public String getPath()
    {
        return fPath;
    }
}
