package com.zenlator.easypayas;

/**
 * The user name is free: creates the account.
 */
class UserNameAvailableRunnable implements Runnable {
    final AddAccountActivity activity;

    UserNameAvailableRunnable(AddAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.new CreateUserTask().execute();
    }
}
