package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/** The app's base activity: an AppCompat activity with fragments and lifecycle. */
public class AppContext extends AppCompatActivity {
}
