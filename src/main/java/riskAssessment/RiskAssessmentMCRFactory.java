package riskAssessment;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.io.Serializable;

/**
 * RiskAssessmentMCRFactory is a factory used to create MCR instances for this component.
 */
public class RiskAssessmentMCRFactory implements Serializable
{
    /** Component's uuid */
    private static final String sComponentId = "riskAssessme_e630ec5a-ac9a-41db-a11e-22640f915da8";
    
    /** Component name */
    private static final String sComponentName = "riskAssessment";
    
   
    /** Component's Default Options */
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE, 
            new MWCtfClassLoaderSource(RiskAssessmentMCRFactory.class)
        );

    
    /** Private constructor to prevent instantiation. */
    private RiskAssessmentMCRFactory() 
    {
    }
    
    
    /**
     * Creates a new instance of the MCR with the given options, falling back to
     * the default ctf source when none is set.
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
    {
        // A null componentOptions throws NullPointerException here.
        if (null == componentOptions.getCtfSource()) {
            // A new options object is built from the caller's and the default source is set on it,
            // rather than on the object the caller passed in.
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
            componentOptions, RiskAssessmentMCRFactory.class, sComponentName, 
            sComponentId, new int[]{9,10,0}
        );
    }
    
    
    /**
     *  Returns a new instance of the MCR using the default component options.
     */
    public static MWMCR newInstance() throws MWException
    {
        // The defaults extract to the cache and read the archive through this class's loader. They
        // already have a ctf source, so the fallback branch is skipped.
        return newInstance(sDefaultComponentOptions);
    }
}
