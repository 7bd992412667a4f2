/*
 * Checks the running plugin file against a remote license service and prints the outcome to the
 * server console. verifyLicense first probes the service host with checkHost. It then requests a
 * URL carrying the MD5 of this class's code source, the uid and a resource id. Each reply line is
 * parsed as a JSON string map. A reply without an error key, or with any error other than #999,
 * prints a failure banner and returns false. Otherwise a success banner is printed with a display
 * name looked up for the uid, and the static updateAvailable flag may be set. An unreachable host
 * still yields true after a notice.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import net.symetia.spigot.rwg.legacy.shaded.synapi.version.DefaultVersion;
import net.symetia.spigot.rwg.legacy.shaded.synapi.version.Version;
import net.symetia.spigot.rwg.legacy.shaded.synapi.version.VersionAnalyzer;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class LicenseVerifier {

    public static String resourceId = "422411";

    /**
     * Static and shared. It is set to true only when a reply's version is strictly higher than the
     * plugin's own, and nothing here resets it.
     */
    public static boolean updateAvailable = false;

    private static String pluginName = "RealisticWorldGenerator";
    /**
     * Sent inside the User-Agent header of the license request.
     */
    public static double serverVersion = 0.7;

    /**
     * Reports only whether the first line of an HTTP GET to the host can be read.
     * UnknownHostException maps to HOST_UNKNOWN and ConnectException to TIMEOUT. Any other
     * IOException prints a stack trace and yields ERROR.
     */
    public static ConnectionStatus checkHost(String host) {
        try {
            URL url = new URL("http://" + host);
            URLConnection urlConn = url.openConnection();
            InputStreamReader inputStreamReader = new InputStreamReader(urlConn.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            if ((line = bufferedReader.readLine()) != null)
                return ConnectionStatus.OKAY;
            return ConnectionStatus.NO_CONTENT;
        } catch (UnknownHostException e) {
            return ConnectionStatus.HOST_UNKNOWN;
        } catch (ConnectException e) {
            return ConnectionStatus.TIMEOUT;
        } catch (IOException e) {
            e.printStackTrace();
            return ConnectionStatus.ERROR;
        }
    }

    /**
     * Streams the file in 1024-byte chunks into an MD5 digest and returns the 16 raw digest bytes.
     * Reads returning 0 are skipped, and the loop ends when read returns -1.
     */
    public static byte[] md5Bytes(String fileName) throws IOException, NoSuchAlgorithmException {
        InputStream fis;
        fis = new FileInputStream(fileName);

        byte[] buffer = new byte[1024];
        MessageDigest complete = MessageDigest.getInstance("MD5");
        int numRead;
        do {
            numRead = fis.read(buffer);
            if (numRead > 0) {
                complete.update(buffer, 0, numRead);
            }
        } while (numRead != -1);
        fis.close();
        return complete.digest();
    }

    public static String md5Hex(String filename) throws IOException, NoSuchAlgorithmException {
        byte[] b = md5Bytes(filename);
        String result = "";
        for (int i = 0; i < b.length; i++) {
            // Adding 0x100 to the unsigned byte forces three hex digits, and substring(1) drops
            // the leading 1. Every byte therefore becomes exactly two lowercase digits; for
            // example, 0x0a gives 10a and then 0a.
            result += Integer.toString((b[i] & 0xff) + 0x100, 16).substring(1);
        }
        return result;
    }

    public static Map<String, String> parseMap(String rawJsonMap) {
        Type stringStringMap = new TypeToken<Map<String, String>>() {
        }.getType();
        // The TypeToken carries the generic Map<String, String> type to Gson, which a plain class
        // literal cannot express.
        Map<String, String> parsed = new Gson().fromJson(rawJsonMap, stringStringMap);
        return parsed;
    }

    public static String fetchUserName(String id) {

        // The literal marker id returns Error without making any request.
        if ("%%__USER__%".equals(id))
            return "Error";

        String name = "";
        try {
            URL url = new URL("https://www.spigotmc.org/members/" + id);
            URLConnection urlConn = url.openConnection();
            urlConn.setRequestProperty("User-Agent",
                    "Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/51.0.2704.106 Safari/537.36");
            InputStreamReader inputStreamReader = new InputStreamReader(urlConn.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line = "";
            String total = "";
            line = "";
            while ((line = bufferedReader.readLine()) != null)
                total += line;

            // Keeps the page title text before the first " | " separator; for example, a title
            // "Name | Site" gives "Name". A page without a title tag raises
            // ArrayIndexOutOfBoundsException, which is not an IOException and so propagates to the
            // caller.
            name = total.split("<title>")[1].split("</title>")[0].split(" \\| ")[0];

        } catch (IOException e) {
            name = "Error";
        }
        return name;
    }

    /**
     * Builds the request URL from the MD5 hex of the file this class was loaded from, followed by
     * the uid and resource id as query parameters. It then delegates to the four-argument form.
     */
    public static boolean verifyLicense(String uid, final JavaPlugin plugin, String resourceID) throws IOException, URISyntaxException,
            NoSuchAlgorithmException {
        return verifyLicense(uid, plugin, resourceID, new URL("https://antipiracy.vendor.example/?license="
            + md5Hex(LicenseVerifier.class.getProtectionDomain().getCodeSource().getLocation().toURI().getPath()) + "&uid=" + uid
            + "&service=" + resourceID));
    }

    public static boolean verifyLicense(String uid, final JavaPlugin plugin, String resourceID, URL url) {
        ConsoleCommandSender ccs = Bukkit.getServer().getConsoleSender();
        // The probe and the real request use separate connections. The passed URL is opened only
        // when the probe reads at least one line.
        if (checkHost("antipiracy.vendor.example") == ConnectionStatus.OKAY) {
            try {

                URL urlT = url;
                URLConnection conn;
                conn = urlT.openConnection();
                conn.setRequestProperty("User-Agent", "VendorAntiPiracy-ServerVersion/" + serverVersion);
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String line;
                VersionAnalyzer vA = new DefaultVersion(0, 0, 0).getAnalyzer();
                // Each reply line is handled on its own, and any line can return false. The
                // display name is fetched again for every line, before the line is parsed.
                while ((line = reader.readLine()) != null) {
                    String userName = fetchUserName(uid);
                    Map<String, String> pL = parseMap(line);
                    String error;
                    // A reply map without an error key is treated as unlicensed, not as success.
                    if (!(pL.containsKey("error"))) {
                        ccs.sendMessage("§7~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
                        ccs.sendMessage("§7" + pluginName + " with Version §8" + plugin.getDescription().getVersion() + "§c couln't be §7loaded");
                        ccs.sendMessage("    ");
                        ccs.sendMessage("§cYour Version is not licensed!");
                        ccs.sendMessage("§7For more information: §bhttps://license.vendor.example");
                        ccs.sendMessage("§7Please note§8: §7You shouldn't use Worlds generated by this plugin now");
                        ccs.sendMessage("§7~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
                        return false;
                    } else if (!"#999".equalsIgnoreCase((error = pL.get("error")))) {
                        ccs.sendMessage("§7~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
                        ccs.sendMessage("§7" + pluginName + " with Version §8" + plugin.getDescription().getVersion() + "§c could not §7be loaded");
                        ccs.sendMessage("    ");
                        if ("#000".equalsIgnoreCase(error)) {
                            ccs.sendMessage("§cError §4#000 §c: §7Invalid User-Key");
                        } else if ("#001".equalsIgnoreCase(error)) {
                            ccs.sendMessage("§cError §4#001 §c: §7Incorrect UID, the UID of User-key and UID of Plugin arn't the same");
                        } else if ("#002".equalsIgnoreCase(error)) {
                            ccs.sendMessage("§cError §4#002 §c: §7You're User-Key is banned");
                        } else if ("#003".equalsIgnoreCase(error)) {
                            ccs.sendMessage("§cError §4#003 §c: §7This IP isn't activated for this User-Key");
                        } else if ("#004".equalsIgnoreCase(error)) {
                            ccs.sendMessage("§cError §4#004 §c: §7Too many IPs for this User-Key and License");
                        } else if ("#005".equalsIgnoreCase(error)) {
                            ccs.sendMessage("§cError §4#005 §c: §7Too many IPs for this License");
                        } else if ("#006".equalsIgnoreCase(error)) {
                            ccs.sendMessage("§cError §4#006 §c: §7Communication-Failure, please try again");
                        } else if ("#007".equalsIgnoreCase(error)) {
                            ccs.sendMessage("§cError §4#007 §c: §7Wrong User-Key");
                        } else if ("#008".equalsIgnoreCase(error)) {
                            ccs.sendMessage("§cError §4#008 §c: §7This License is connected to an User-Key!");
                        } else if ("#009".equalsIgnoreCase(error)) {
                            ccs.sendMessage("§cError §4#009 §c: §7The server has not understood your User-Agent!");
                        } else {
                            ccs.sendMessage("§cError §4#998 §c: §7Unknown Error!");
                        }
                        ccs.sendMessage("§7For more information: §bhttps://license.vendor.example");
                        ccs.sendMessage("§7Please note§8: §7You shouldn't use Worlds generated by this plugin now");
                        ccs.sendMessage("§7~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
                        return false;
                    }
                    ccs.sendMessage("§7~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
                    ccs.sendMessage(
                        "§7" + pluginName + " with Version §8" + plugin.getDescription().getVersion() + " §asuccessfully §7loaded");
                    ccs.sendMessage("    ");
                    // fetchUserName returns Error when the lookup fails, and in that case the raw
                    // uid is shown instead.
                    if ("Error".equals(userName)) {
                        ccs.sendMessage("§aYour Version is licensed for §7" + uid + " !");
                    } else {
                        ccs.sendMessage("§aYour Version is licensed for §7" + userName + " !");
                    }
                    if (pL.containsKey("version")) {
                        Version version = vA.analyze(pL.get("version"));
                        // Both versions go through the same analyzer, and only a strictly lower
                        // local version triggers the update notice.
                        if (vA.analyze(plugin.getDescription().getVersion()).isLower(version)) {
                            ccs.sendMessage(
                                "§7The currently newest version of §8" + pluginName + " §7is §8" + version.toString());
                            ccs.sendMessage("§7Please consider to update as soon as possible to that version!");
                            updateAvailable = true;
                        }
                    }
                    ccs.sendMessage("§7~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
                }
                reader.close();

            } catch (IOException e) {

                // The throw keyword only satisfies the compiler's flow analysis; sneakyThrow
                // itself throws the IOException unchanged.
                throw sneakyThrow(e);

            }
        } else {
            // No connection is not treated as a failure: after this notice the method falls
            // through and returns true.
            ccs.sendMessage("§7~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
            ccs.sendMessage("§c No Connection to Vendor-Services is available... ");
            ccs.sendMessage("§7              Please contact our support                 ");
            ccs.sendMessage("§7~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
        }
        return true;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // throwable reaches the caller as is.
        throw (T) thrown;
    }

}
