package riskAssessment;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The RiskAssessment class provides a Java interface to the MATLAB
 * functions contained in the files:
 * <pre>
 *  riskAssessment.m
 * </pre>
 * deployed as part of the class component:
 * <pre>
 * riskAssessment.
 * </pre>
 */
public class RiskAssessment extends MWComponentInstance<RiskAssessment> implements Serializable
{
    /**
     * Tracks all live instances of this class so that disposeAllInstances
     * can free them.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /*
     * Creates a new RiskAssessment backed by the given MCR instance.
     */
    private RiskAssessment(MWMCR mcr) throws MWException
    {
        // Registration happens only after the base constructor returns, so an instance whose
        // construction threw is never added to sInstances.
        super(mcr);
        // add this to sInstances
        synchronized(RiskAssessment.class) {
            // HashSet is not thread-safe, so every access to sInstances locks on the class object,
            // as dispose and disposeAllInstances also do.
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the RiskAssessment class.
     */
    public RiskAssessment() throws MWException
    {
        this(RiskAssessmentMCRFactory.newInstance());
    }
    
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        // The same path serves both as the place the archive is extracted to and as the directory
        // it is read from.
        return new MWComponentOptions(new MWCtfExtractLocation(path),
                                      new MWCtfDirectorySource(path));
    }
    
    /**
     * Constructs a new instance of the RiskAssessment class, extracting and
     * loading the component from the given location.
     * @param pathToComponentCTFArchive Path to component ctf archive.
     * For example, RiskAssessment.ctf.
     */
    public RiskAssessment(String pathToComponentCTFArchive) throws MWException
    {
        this(RiskAssessmentMCRFactory.newInstance(getPathToComponentOptions(pathToComponentCTFArchive)));
    }

    /**
     * Constructs a new instance of the RiskAssessment class. Use this
     * constructor to specify the options required to instantiate this component.  The options will
     * be specific to the instance of this component being created.
     * @param componentOptions Options specific to the component.
     */
    public RiskAssessment(MWComponentOptions componentOptions) throws MWException
    {
        this(RiskAssessmentMCRFactory.newInstance(componentOptions));
    }
    
    /** Frees native resources associated with this object */
    @Override
    public void dispose()
    {
        try {
            // The finally block drops the instance from sInstances even when the base dispose
            // throws.
            super.dispose();
        } finally {
            synchronized(RiskAssessment.class) {
                sInstances.remove(this);
            }
        }
    }
  
    /**
     * Invokes the first MATLAB function in the component.
     * @param argsLHS    argsLHS is where to put outputs returned from the
     *                   MATLAB function, and must be non-null.
     * @param argsRHS    argsRHS is a List of inputs to pass to the MATLAB function,
     *                   and must be non-null.
     * @throws com.mathworks.toolbox.javabuilder.MWException An error has occurred
     * during the function call or during creation of output variables.
     */
    public void riskAssessment(List argsLHS, List argsRHS) throws MWException
    {
        fMCR.invoke(argsLHS, argsRHS, sRiskAssessmentSignature);
    }
    
    /**
     * Invokes the first MATLAB function in the component.
     *
     * @param argsLHS    argsLHS is where to put outputs returned from the
     *                   MATLAB function, and must be non-null.
     * @param argsRHS    argsRHS is a Array of inputs to pass to the MATLAB function,
     *                   and must be non-null.
     * @throws com.mathworks.toolbox.javabuilder.MWException  An error has
     * occurred during the function call or during creation of output
     * variables.
     */
    public void riskAssessment(Object[] argsLHS, Object[] argsRHS) throws MWException
    {
        // Arrays.asList returns fixed-size lists backed by the arrays, so outputs written into the
        // list land in the caller's argsLHS array.
        fMCR.invoke(Arrays.asList(argsLHS), Arrays.asList(argsRHS), sRiskAssessmentSignature);
    }

    /**
     * Invokes the first MATLAB function in the component.
     *
     * @param nargout    An int specifying the number of output objects requested.
     *                   All such objects will be returned in elements of an
     *                   Object array.
     * @param argsRHS    An array of Object, each containing one of the inputs to
     *                   be passed to the MATLAB function.
     * @return           objects representing outputs from the function call.
     * @throws com.mathworks.toolbox.javabuilder.MWException An error has
     * occurred during the function call or during creation of output
     * variables.
     */
    public Object[] riskAssessment(int nargout, Object ... argsRHS) throws MWException
    {
        // The array has exactly nargout slots, so 0 gives an empty result and a negative value
        // throws NegativeArraySizeException. invoke fills the slots through the list view.
        Object[] argsLHS = new Object[nargout];
        fMCR.invoke(Arrays.asList(argsLHS), MWMCR.getRhsCompat(argsRHS, sRiskAssessmentSignature), sRiskAssessmentSignature);
        return argsLHS;
    }


    /**
     * Every invoke call passes this signature: at most 6 outputs, at most 9 inputs, and no
     * varargin or varargout.
     */
    private static final MWFunctionSignature sRiskAssessmentSignature =
        new MWFunctionSignature(/* max outputs = */ 6,
                                /* has varargout = */ false,
                                /* function name = */ "riskAssessment",
                                /* max inputs = */ 9,
                                /* takes varargin = */ false);

    /**
     * Disposes of every live instance of this class.
     */
    public static void disposeAllInstances()
    {
        synchronized(RiskAssessment.class) {
            // This iterates over a copy because each dispose() removes itself from sInstances,
            // which would break iteration of the live set. The nested lock inside dispose is the
            // same monitor, so re-entry does not block.
            Iterator<Disposable> iter = new HashSet<Disposable>(sInstances).iterator();
            while(iter.hasNext()) {
                iter.next().dispose();
            }
            
            // Each successful dispose has already removed its own entry. Clearing afterwards
            // leaves the set empty once the loop completes.
            sInstances.clear();
        }
    }

    /** 
     * Runs the component's first MATLAB function as a main program, passing it
     * the command-line arguments.
     *    
     * @param	args	Command-line arguments for the MATLAB function.
     */
   	public static void main (String[] args) {
        try {
            // This uses a bare MCR instead of a RiskAssessment, so it is never registered in
            // sInstances.
            MWMCR mcr = RiskAssessmentMCRFactory.newInstance();
            mcr.runMain( sRiskAssessmentSignature, args);
            mcr.dispose();
  		} catch (Throwable e) {
  			// Any error is printed rather than propagated, so main returns normally.
  			e.printStackTrace();
  		}
  	} 
}
