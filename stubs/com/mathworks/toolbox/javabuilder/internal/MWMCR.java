/* Stand-in for the MATLAB Runtime's javabuilder: an instance of the runtime for one component. It
 * keeps the component's MATLAB files in a folder and runs its functions there with GNU Octave
 * (octave-cli), one Octave process a call. */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;

public class MWMCR implements Disposable
{
    private final File fFolder;
    private final boolean fTemporary;

    private MWMCR(File folder, boolean temporary)
    {
        fFolder = folder;
        fTemporary = temporary;
    }

    /** Puts componentName.m from the options' ctf source into their extract location. */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> cls, String componentName,
                                    String componentId, int[] version) throws MWException
    {
        String path = options.getExtractLocation().getPath();
        try {
            File folder = path == null ? Files.createTempDirectory(componentName).toFile() : new File(path);
            File file = new File(folder, componentName + ".m");
            if (!file.exists()) {
                try (InputStream in = options.getCtfSource().open(file.getName())) {
                    Files.copy(in, file.toPath());
                }
            }
            return new MWMCR(folder, path == null);
        } catch (IOException e) {
            throw new MWException(e.toString());
        }
    }

    public static List getRhsCompat(Object[] args, MWFunctionSignature signature)
    {
        return Arrays.asList(args);
    }

    /** Calls the function with nargout = lhs.size() and sets each element of lhs to an output. */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        StringJoiner outputs = new StringJoiner(" ", "[", "] = ");
        StringBuilder script = new StringBuilder();
        for (int i = 0; i < lhs.size(); i++) {
            outputs.add("o" + i);
            script.append("\nx = o" + i + "; if ischar(x) disp(['s' x]); else disp(['d' sprintf(' %.17g', x)]); end");
        }
        String[] lines = run((lhs.isEmpty() ? "" : outputs.toString()) + call(signature, rhs) + script).split("\n");
        for (int i = 0; i < lhs.size(); i++) {
            String line = lines[lines.length - lhs.size() + i];
            if (line.startsWith("s")) {
                lhs.set(i, line.substring(1));
                continue;
            }
            double[] values = Arrays.stream(line.split(" ")).skip(1)
                .mapToDouble(v -> Double.parseDouble(v.replace("Inf", "Infinity"))).toArray();
            lhs.set(i, values.length == 1 ? (Object) values[0] : values);
        }
    }

    /** Calls the function with the command-line strings and prints what it prints. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        System.out.print(run(call(signature, Arrays.asList(args))));
    }

    /** Deletes the folder of an EXTRACT_TO_CACHE instance. */
    public void dispose()
    {
        if (fTemporary && fFolder.exists()) {
            for (File file : fFolder.listFiles()) {
                file.delete();
            }
            fFolder.delete();
        }
    }

    private static String call(MWFunctionSignature signature, List rhs)
    {
        StringJoiner call = new StringJoiner(", ", signature.functionName + "(", ");");
        for (Object arg : rhs) {
            call.add(literal(arg));
        }
        return call.toString();
    }

    /** An Octave literal: Java arrays are row vectors, nested arrays matrices. */
    private static String literal(Object value)
    {
        if (value instanceof String) {
            return "'" + ((String) value).replace("'", "''") + "'";
        }
        if (value == null || !value.getClass().isArray()) {
            return String.valueOf(value);
        }
        StringJoiner matrix = new StringJoiner(value.getClass().getComponentType().isArray() ? "; " : " ", "[", "]");
        for (int i = 0; i < Array.getLength(value); i++) {
            matrix.add(literal(Array.get(value, i)));
        }
        return matrix.toString();
    }

    private String run(String script) throws MWException
    {
        try {
            Process octave = new ProcessBuilder("octave-cli", "--quiet", "--norc", "--no-history", "--eval", script)
                .directory(fFolder).redirectErrorStream(true).start();
            String output = new String(octave.getInputStream().readAllBytes());
            if (octave.waitFor() != 0) {
                throw new MWException(output.trim());
            }
            return output;
        } catch (IOException | InterruptedException e) {
            throw new MWException(e.toString());
        }
    }
}
