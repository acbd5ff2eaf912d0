/*
 * Supplies the wallpaper engine and keeps its settings in static fields shared by every engine.
 * MyEngine reads six string preferences, parses each as an integer and passes it to a setter. Each
 * setter stores its value and then calls setDefaultValues, which turns the out-of-range fallbacks
 * used for missing keys into real defaults. setBackground forwards the corrected value to
 * GlRenderer, and the two speed setters update GLThread.sleepTime. The same read-and-apply pass
 * runs when an engine is created and on every preference change.
 */
package morph.galaxyh;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.appbrain.AppBrain;

public class MyWallpaperService extends GLWallpaperService {
	public static final String PREFERENCES = "MorphingGalaxy"; //$NON-NLS-1$
	public static final String PREFERENCE_Transparens = "Transparens"; //$NON-NLS-1$
	public static final String PREFERENCE_size = "size"; //$NON-NLS-1$
	public static final String PREFERENCE_background = "background"; //$NON-NLS-1$
	public static final String PREFERENCE_backgroundSpeed = "backgroundSpeed"; //$NON-NLS-1$
	
	public static final String PREFERENCE_ttransparensAdjuster = "ttransparensAdjuster"; //$NON-NLS-1$
	public static final String PREFERENCE_SPEED = "speed"; //$NON-NLS-1$
	
	Resources resources;
	Context context;
	/**
	 * Static, so every engine and the settings screen see one set of values; the initial values
	 * equal the defaults setDefaultValues restores.
	 */
	public static int colorMode = 0;
	public static int speedMode = 2;
	public static int ttransparensAdjuster = 10;
	public static int background = 6;
	public static int backgroundSpeed = 4;
	public static int size = 8;
	
	/**
	 * Maps each setting's fallback to its default: colour above 49 becomes 0 and speed above 6
	 * becomes 2. The exact values 11, 10, 10 and 11 for adjuster, background, background speed and
	 * size become 10, 6, 4 and 8. Example: a missing speed key yields "10", which parses to 10 and
	 * becomes 2. All six fields are checked on every call.
	 */
	public void setDefaultValues(){
		if(colorMode>49)colorMode=0;
		if(speedMode>6)speedMode=2;
		if(ttransparensAdjuster==11)ttransparensAdjuster=10;
		if(background==10)background=6;
		if(backgroundSpeed==10)backgroundSpeed=4;
		if(size==11)size=8;
	}
	
	public void setColorMode(int _colorMode){
		colorMode=_colorMode;
		setDefaultValues();
	}
	
	public void setTransparensAdjuster(int _TransparensAdjuster){
		ttransparensAdjuster=_TransparensAdjuster;
		setDefaultValues();
	}
	
	public void setSize(int _size){
		size=_size;
		setDefaultValues();
	}
	
	public void setBackground(int _background){
		
		background=_background;
		setDefaultValues();
		// Passes the already corrected value, so GlRenderer never receives the fallback 10.
		GlRenderer.setBackground(background);
		
	}
	
	public void setSpeedMode(int _speedMode){
		speedMode=_speedMode;
		setDefaultValues();
		// setSpeed must come after setDefaultValues so a fallback speed has already become 2 when
		// it picks a sleep time.
		setSpeed();
	}
	
	public void setBackgroundSpeed(int _backgroundSpeed){
		backgroundSpeed=_backgroundSpeed;
		setDefaultValues();
		// setSpeed reads only speedMode, so changing the background speed reapplies the sleep time
		// for the current speed mode.
		setSpeed();
	}
	
	/**
	 * Speed modes 0 to 4 give sleep times 0, 10, 25, 45 and 70. Modes 5 and 6 pass
	 * setDefaultValues but leave sleepTime as it was.
	 */
	private void setSpeed(){
		if(speedMode==0)GLThread.sleepTime=0;//Fastest
		else if(speedMode==1)GLThread.sleepTime=10; //Fast
		else if(speedMode==2)GLThread.sleepTime=25;
		else if(speedMode==3)GLThread.sleepTime=45;
		else if(speedMode==4)GLThread.sleepTime=70;//Slow
	}
	
	@Override
    public WallpaperService.Engine onCreateEngine() {
        MyEngine engine= new MyEngine();
        // AppBrain is initialised each time the system asks for an engine, after that engine has
        // been constructed.
        AppBrain.init(this);
        return engine;
    }


/**
 * Inner class, so it uses the outer service's context and calls its setters on the shared static
 * fields.
 */
class MyEngine extends GLEngine  implements  SharedPreferences.OnSharedPreferenceChangeListener {
	private SharedPreferences prefs;
	GlRenderer renderer;
	
	public MyEngine() {
		super();
		

		
		
		prefs = MyWallpaperService.this.getSharedPreferences(PREFERENCES,
				Context.MODE_PRIVATE);
    	prefs.registerOnSharedPreferenceChangeListener(this);
    	
    	// parseInt throws NumberFormatException for a stored value that is not a decimal integer.
    	// Each fallback string is the value setDefaultValues maps to that setting's default.
    	int cMode=Integer.parseInt(prefs.getString(PREFERENCE_Transparens, "50")); //$NON-NLS-1$
    	
		
		int sMode=Integer.parseInt(prefs.getString(PREFERENCE_SPEED, "10")); //$NON-NLS-1$
		
    	
    	int _size=Integer.parseInt(prefs.getString(PREFERENCE_size, "11")); //$NON-NLS-1$
    	
    	
    	int _transparensAdjuster=Integer.parseInt(prefs.getString(PREFERENCE_ttransparensAdjuster, "11")); //$NON-NLS-1$
    	
    	
    	int _background=Integer.parseInt(prefs.getString(PREFERENCE_background, "10")); //$NON-NLS-1$
    	

    	int _backgroundSpeed=Integer.parseInt(prefs.getString(PREFERENCE_backgroundSpeed, "10")); //$NON-NLS-1$
    	
	    renderer = new GlRenderer(MyWallpaperService.this);
		setRenderer(renderer);
	
	    setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
	    
	    setColorMode(cMode);
	    setBackground(_background);
	    setSpeedMode(sMode);
	    setSize(_size);
	    setTransparensAdjuster(_transparensAdjuster);
	    setBackgroundSpeed(_backgroundSpeed);
	    
	    setTouchEventsEnabled(true);
	}
	
	@Override
	public void onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN is forwarded, with coordinates truncated to int; moves and releases are
		// ignored.
		if(event.getAction()==MotionEvent.ACTION_DOWN) renderer.movez((int)event.getX(), (int)event.getY());
	}
	
	@Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops preference changes from reaching this engine. The renderer is
        // released once and then the reference is dropped.
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        // properly release resources
        if(renderer!=null) renderer.release();
        renderer=null;
    }
	
	@Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
            String key) {
		// Rereads all six keys whatever key changed and reapplies them in the constructor's order,
		// so one change also reapplies every other setting.
		int cMode=Integer.parseInt(prefs.getString(PREFERENCE_Transparens, "50")); //$NON-NLS-1$
    	
		
		int sMode=Integer.parseInt(prefs.getString(PREFERENCE_SPEED, "10")); //$NON-NLS-1$
		
    	
    	int _size=Integer.parseInt(prefs.getString(PREFERENCE_size, "11")); //$NON-NLS-1$
    	
    	
    	int _transparensAdjuster=Integer.parseInt(prefs.getString(PREFERENCE_ttransparensAdjuster, "11")); //$NON-NLS-1$
    	
    	
    	int _background=Integer.parseInt(prefs.getString(PREFERENCE_background, "10")); //$NON-NLS-1$
    	

    	int _backgroundSpeed=Integer.parseInt(prefs.getString(PREFERENCE_backgroundSpeed, "10")); //$NON-NLS-1$
    	
    	 setColorMode(cMode);
 	    setBackground(_background);
 	    setSpeedMode(sMode);
 	    setSize(_size);
 	    setTransparensAdjuster(_transparensAdjuster);
 	    setBackgroundSpeed(_backgroundSpeed);
    }
	
}}
