package app.constants;

public class AppConstants {

    /**
     * Page size shared across the app; a mutable static, so any caller can change it.
     */
    public static int pageSize =10;

    /**
     * Request code of the storage permission asked for before sharing.
     */
    public static final int PERMISSION_REQUEST_STORAGE = 1001;

}
