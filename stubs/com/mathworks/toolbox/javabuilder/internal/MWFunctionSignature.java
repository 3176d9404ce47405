/* Stand-in for the MATLAB Runtime's javabuilder: a MATLAB function of a component; the runtime
 * under it (Octave) checks the numbers of inputs and outputs itself. */
package com.mathworks.toolbox.javabuilder.internal;

public class MWFunctionSignature
{
    public final String functionName;

    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String functionName,
                               int maxInputs, boolean takesVarargin)
    {
        this.functionName = functionName;
    }
}
