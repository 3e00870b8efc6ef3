/*
 * Holds the update check's answer, which is read through isUpdate() and the public version fields.
 */
package ej.tallalio.aggregationsearch.vo;

/**
 * The server's answer to the update check. isUpdate is -1 when there is no newer version, 0 when
 * the update is optional and 1 when it is forced.
 */
public class AppUpdateResult {
    /**
     * Starts at -1, the no-update value, and this class has no setter for it.
     */
    private int isUpdate = -1;
    public Version version;

    public int isUpdate() {
        return isUpdate;
    }

    public static class Version {
        public String version;
        public String versionName;
        public String publishTime;
        public String upgradeContent;
    }
}
