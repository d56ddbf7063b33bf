package app.constants;

public class AppConstants {

    /**
     * Page size shared across the app; a mutable static, so any caller can change it.
     */
    public static int pageSize =10;

}
