// Stand-in for WorkManager's database open callback (d.d0.z.h_2), whose work (running WorkDatabase.v()) the app's
// AppDatabase_Impl does inline. Never registered in this app.
package d.d0.z;

import d.v.p;

public class h_2 extends p.b {
}
