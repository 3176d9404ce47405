package riskAssessment;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The RiskAssessmentRemote class provides a remote Java interface to the MATLAB
 * functions contained in the files:
 * <pre>
 *  riskAssessment.m
 * </pre>
 * deployed as part of the class component:
 * <pre>
 * riskAssessment.
 * </pre>
 */
public interface RiskAssessmentRemote extends Poolable
{
    /**
     * Frees resources associated with this object back to the pool. 
     */
    void dispose() throws RemoteException;

    /**
     * Invokes the first MATLAB function in the component.
     *
     * @param nargout    An int specifying the number of output objects requested.
     *                   All such objects will be returned in elements of an
     *                   Object array.
     * @param argsRHS    An array of Object, each containing one of the inputs to
     *                   be passed to the MATLAB function.
     * @return           objects representing outputs from the function call.
     *
     * @exception java.rmi.RemoteException An error has occurred in
     * communication with the server.
     */
    Object[] riskAssessment(int nargout, Object ... argsRHS) throws RemoteException;
}
