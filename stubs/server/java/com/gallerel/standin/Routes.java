// Stand-in server: the routes of each area of the app, registered at start (one line each).
package com.gallerel.standin;

class Routes {
    static void register() throws Exception {
        Jokes.register();
        Quran.register();
        Islamic.register();
        Health.register();
        YouTube.register();
        Tools.register();
        Football.register();
        Encyclopedia1.register();
        Encyclopedia2.register();
        PictureGames.register();
    }
}
