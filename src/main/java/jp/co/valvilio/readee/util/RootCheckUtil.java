/*
 * Checks whether the device looks rooted and can run a shell command, through one lazily created
 * instance. isRoot first reads the ro.secure system property through reflection on
 * android.os.SystemProperties and reports rooted when it is "0". Otherwise it reports whether any
 * of a fixed list of su binary paths exists. exec feeds one command to a sh process and returns
 * what it printed.
 */
package jp.co.valvilio.readee.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;

/** Root check */
public class RootCheckUtil {

    private RootCheckUtil() {}

    /**
     * get the only existing single instance.
     *
     * @return single instance
     */
    public static final RootCheckUtil getSingleInstance() {

        return SingletonHolder.INSTANCE;
    }

    /**
     * read a system property via reflection
     *
     * @param name
     * @return String
     */
    public String getProperty(String name) {

        String value = null;

        try {

            // SystemProperties is not public API, so its static get(String) is looked up by name
            // and invoked with a null receiver; any reflection or cast failure is swallowed and
            // yields null.
            Object obj =
                    Class.forName("android.os.SystemProperties")
                            .getMethod("get", new Class[] {String.class})
                            .invoke(null, name);

            if (obj != null) {

                value = (String) obj;
            }

        } catch (Throwable e) {

        }

        return value;
    }

    /**
     * decide whether current Android is rooted,
     *
     * @return true - rooted
     *     <p>false - not rooted
     */
    public boolean isRoot() {

        if (this.getroSecureProp() == 0) {

            return true;
        } else {

            return isSUExist();
        }
    }

    private int getroSecureProp() {

        String s = getSingleInstance().getProperty("ro.secure");

        // Only the exact string "0" returns 0; a missing property (null) or any other value such
        // as "1" returns 1 and sends isRoot on to the su path check.
        if (s != null && "0".equals(s)) {

            return 0;
        } else {

            return 1;
        }
    }

    private boolean isSUExist() {

        // "ro.secure"not have authority to judge root
        String[] paths = {
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su"
        };

        // Stops at the first path that exists; if none of the eight paths exist the result is
        // false.
        for (String path : paths) {

            File file = new File(path);

            if (file.exists()) {

                return true;
            }
        }

        return false;
    }

    public String exec(String cmd) {

        BufferedOutputStream outputStream = null;

        BufferedInputStream inputStream = null;

        Process process = null;

        try {

            process = Runtime.getRuntime().exec("sh");

            outputStream = new BufferedOutputStream(process.getOutputStream());

            inputStream = new BufferedInputStream(process.getInputStream());

            // The command is followed by a newline and stdin is then closed, so sh runs it,
            // reaches end of input and exits, letting waitFor return.
            outputStream.write(cmd.getBytes());

            outputStream.write('\n');

            outputStream.flush();

            outputStream.close();

            process.waitFor();

            // Output is read after the process has ended; any exception returns null, and finally
            // closes both streams and destroys the process.
            return getStrFromBufferInputSteam(inputStream);
        } catch (Exception e) {

            return null;
        } finally {

            if (outputStream != null) {

                try {

                    outputStream.close();
                } catch (IOException e) {

                    e.printStackTrace();
                }
            }

            if (inputStream != null) {

                try {

                    inputStream.close();
                } catch (IOException e) {

                    e.printStackTrace();
                }
            }

            if (process != null) {

                process.destroy();
            }
        }
    }

    private String getStrFromBufferInputSteam(BufferedInputStream in) {

        if (null == in) return "";

        int BUFFER_SIZE = 512;

        byte[] buffer = new byte[BUFFER_SIZE];

        StringBuilder result = new StringBuilder();

        int count = 0;

        try {

            // stops once a read returns less than a full buffer
            do {
                // Example: reads of 512 and then 100 bytes append 612 characters and stop, since
                // 100 is less than BUFFER_SIZE; a read of -1 appends nothing and also stops.
                count = in.read(buffer);
                if (count > 0) result.append(new String(buffer, 0, count));
            } while (count >= BUFFER_SIZE);
        } catch (Exception e) {

            e.printStackTrace();
        }

        return result.toString();
    }

    private static class SingletonHolder {

        private static final RootCheckUtil INSTANCE = new RootCheckUtil();
    }
}
