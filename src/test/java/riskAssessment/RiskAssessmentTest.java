/*
 * Checks a component that returns six results for nine inputs, using one worked case of two
 * chemicals. Most tests build an instance, call it, compare the results with assertWorkedCase and
 * dispose it. Other tests reach the same function through a chosen folder, the command-line main,
 * and an RMI proxy, and check how it refuses ten inputs and how disposeAllInstances works.
 */
package riskAssessment;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The worked case: two chemicals. */
public class RiskAssessmentTest
{
    /**
     * Array inputs have one element per chemical, and scalar inputs are shared by both chemicals.
     */
    private static final Object[] INPUTS =
        {new double[] {0.5, 0.1}, 2, 350, 30, 70, 10950, 25550, new double[] {0.02, 0.003}, new double[] {1.5, 0.1}};

    /**
     * The expected values follow from the inputs. For example, 0.5*2*350*30/(70*10950) =
     * 0.0136986, and the same numerator over 70*25550 gives 0.0058708. The pair in out[2] is
     * out[0] divided by [0.02 0.003], out[3] is out[1] times [1.5 0.1], and out[4] and out[5] are
     * the sums of out[2] and out[3].
     */
    private static void assertWorkedCase(Object[] out)
    {
        assertArrayEquals(new double[] {0.0136986, 0.0027397}, (double[]) out[0], 1e-7);
        assertArrayEquals(new double[] {0.0058708, 0.0011742}, (double[]) out[1], 1e-7);
        assertArrayEquals(new double[] {0.684932, 0.913242}, (double[]) out[2], 1e-6);
        assertArrayEquals(new double[] {0.0088063, 0.00011742}, (double[]) out[3], 1e-7);
        assertEquals(1.598174, (Double) out[4], 1e-6);
        assertEquals(0.0089237, (Double) out[5], 1e-7);
    }

    @Test
    public void defaultInstanceGivesTheSixResults() throws MWException
    {
        RiskAssessment component = new RiskAssessment();
        assertWorkedCase(component.riskAssessment(6, INPUTS));
        component.dispose();
    }

    @Test
    public void arrayAndListFormsFillTheCallersOutputs() throws MWException
    {
        RiskAssessment component = new RiskAssessment();
        Object[] out = new Object[6];
        component.riskAssessment(out, INPUTS);
        assertWorkedCase(out);
        // Arrays.asList gives a fixed-size list that allows set, and its single slot asks for the
        // first result only.
        List<Object> first = Arrays.asList(new Object[1]);
        component.riskAssessment(first, Arrays.asList(INPUTS));
        assertArrayEquals((double[]) out[0], (double[]) first.get(0), 0);
        component.dispose();
    }

    @Test
    public void instanceFromAFolderOrFromOptions() throws Exception
    {
        File folder = Files.createTempDirectory("component").toFile();
        RiskAssessment fromOptions = new RiskAssessment(
            new MWComponentOptions(new MWCtfExtractLocation(folder.getPath()), null));
        assertWorkedCase(fromOptions.riskAssessment(6, INPUTS));
        fromOptions.dispose();
        RiskAssessment fromFolder = new RiskAssessment(folder.getPath());
        assertWorkedCase(fromFolder.riskAssessment(6, INPUTS));
        fromFolder.dispose();
        // Only riskAssessment.m may be left in the folder after both disposals, because a folder
        // that still holds files is not deleted.
        assertTrue(new File(folder, "riskAssessment.m").delete() && folder.delete());
    }

    @Test
    public void mainPrintsTheResultsOfTheCommandLine()
    {
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush makes sure everything main prints reaches the buffer before it is read.
        System.setOut(new PrintStream(printed, true));
        try {
            RiskAssessment.main(new String[] {"[0.5 0.1]", "2", "350", "30", "70", "10950", "25550", "[0.02 0.003]", "[1.5 0.1]"});
        } finally {
            System.setOut(stdout);
        }
        // Scalars are printed with six significant digits, so 1.598174 appears as 1.59817.
        assertTrue(printed.toString(), printed.toString().contains("hazardIndex: 1.59817\ntotalCancerRisk: 0.00892368\n"));
    }

    @Test
    public void tenInputsAreRefused() throws MWException
    {
        RiskAssessment component = new RiskAssessment();
        try {
            // Ten inputs are passed, one more than the nine of the worked case.
            component.riskAssessment(6, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
            fail();
        } catch (MWException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("too many inputs"));
        } finally {
            component.dispose();
        }
    }

    @Test
    public void disposeAllInstancesDisposesEach() throws MWException
    {
        RiskAssessment[] components = {new RiskAssessment(), new RiskAssessment()};
        RiskAssessment.disposeAllInstances();
        for (RiskAssessment component : components) {
            assertThrows(MWException.class, () -> component.riskAssessment(6, INPUTS));
        }
    }

    @Test
    public void remoteCallsThroughRmi() throws Exception
    {
        // The exported stub is made to name localhost instead of whatever host name the machine
        // resolves.
        System.setProperty("java.rmi.server.hostname", "localhost");
        RiskAssessmentRemote proxy = RemoteProxy.newProxyFor(new RiskAssessment(), RiskAssessmentRemote.class);
        // Port 0 lets RMI pick any free port.
        RiskAssessmentRemote remote = (RiskAssessmentRemote) UnicastRemoteObject.exportObject(proxy, 0);
        try {
            assertWorkedCase(remote.riskAssessment(6, INPUTS));
            // RemoteProxy rethrows the component's MWException as a RemoteException that carries
            // the same message.
            RemoteException e = assertThrows(RemoteException.class, () -> remote.riskAssessment(6, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10));
            assertTrue(e.getMessage(), e.getMessage().contains("too many inputs"));
            remote.dispose();
        } finally {
            // Passing true unexports the proxy even if calls are still pending.
            UnicastRemoteObject.unexportObject(proxy, true);
        }
    }
}
