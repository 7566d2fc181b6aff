/*
 * Shows a screen of twelve sound clips: a tap previews a clip, and a long press saves it as the
 * chosen sound and leaves the screen. onCreate loads two banner ads, makes one prepared
 * MediaPlayer per clip, and wires each button to a click listener and a long-click listener. A
 * click starts that button's player, shows the stop icon and posts a Runnable that brings back the
 * play icon once the clip's duration has passed. A long click writes the clip's raw resource id to
 * the "SCP" preferences under "sound" and then goes back. All twelve players are collected in one
 * array so onDestroy can release them.
 */
package com.mirarix.scarecamprank;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Holds no state apart from the players array; everything else lives in locals captured by the
 * anonymous listeners made in onCreate.
 */
public class SoundPickActivity extends Activity {

	// The twelve preview players, kept so that onDestroy can release them.
	private MediaPlayer[] players;

	/**
	 * All setup happens here and nothing is rebuilt later, so each new instance of the screen
	 * creates its own twelve players, runnables and listeners.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Turns on the up arrow in the action bar; its press comes back as android.R.id.home in
		// onOptionsItemSelected.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.activity_soundpick);
		AdView adViewtop = findViewById(R.id.adViewSoundtop);
		AdView adViewbtm = findViewById(R.id.adViewSoundbtm);
		
		// One AdRequest is built and passed to both the top and the bottom AdView.
		AdRequest adRequest = new AdRequest.Builder().build();
		adViewtop.loadAd(adRequest);
		adViewbtm.loadAd(adRequest);
		
		// The same name "SCP" and mode are used in every long-click
		// handler, so all rows write to one file.
		getSharedPreferences("SCP", MODE_PRIVATE);
		// The twelve buttons are matched by position: play_N goes with mpN, rN and the Nth raw
		// clip saved on long click.
		final Button play_1=findViewById(R.id.play1);
		final Button play_2=findViewById(R.id.play2);
		final Button play_3=findViewById(R.id.play3);
		final Button play_4=findViewById(R.id.play4);
		final Button play_5=findViewById(R.id.play5);
		final Button play_6=findViewById(R.id.play6);
		final Button play_7=findViewById(R.id.play7);
		final Button play_8=findViewById(R.id.play8);
		final Button play_9=findViewById(R.id.play9);
		final Button play_10=findViewById(R.id.play10);
		final Button play_11=findViewById(R.id.play11);
		final Button play_12=findViewById(R.id.play12);
		// MediaPlayer.create returns an already prepared player, so start() can be called straight
		// from the click listeners without a prepare step. The twelve players live as long as this
		// activity instance, are shared by every tap on their button and are released in onDestroy.
		final MediaPlayer mp1=MediaPlayer.create(SoundPickActivity.this,R.raw.s1);
		// Each player is made from a different raw resource; the long-click handler with the same
		// number stores that same resource id.
		final MediaPlayer mp2=MediaPlayer.create(SoundPickActivity.this,R.raw.hu);
		final MediaPlayer mp3=MediaPlayer.create(SoundPickActivity.this,R.raw.psychoscream);
		final MediaPlayer mp4=MediaPlayer.create(SoundPickActivity.this,R.raw.ps);
		final MediaPlayer mp5=MediaPlayer.create(SoundPickActivity.this,R.raw.evillaugh);
		final MediaPlayer mp6=MediaPlayer.create(SoundPickActivity.this,R.raw.femalestabed);
		final MediaPlayer mp7=MediaPlayer.create(SoundPickActivity.this,R.raw.screamndie);
		final MediaPlayer mp8=MediaPlayer.create(SoundPickActivity.this,R.raw.zombiebraineater);
		final MediaPlayer mp9=MediaPlayer.create(SoundPickActivity.this,R.raw.malecartoonscream);
		final MediaPlayer mp10=MediaPlayer.create(SoundPickActivity.this,R.raw.echoscream);
		final MediaPlayer mp11=MediaPlayer.create(SoundPickActivity.this,R.raw.male);
		final MediaPlayer mp12=MediaPlayer.create(SoundPickActivity.this,R.raw.littlegirl);
		// The order here follows mp1 to mp12; onDestroy only releases what is in this array, so a
		// player added above but not listed here would never be released.
		players=new MediaPlayer[]{mp1,mp2,mp3,mp4,mp5,mp6,mp7,mp8,mp9,mp10,mp11,mp12};
		
		// Every button starts on the play icon; the same drawable is set again by the matching
		// Runnable once a preview ends.
		play_1.setBackgroundResource(R.drawable.ico_play);
		play_2.setBackgroundResource(R.drawable.ico_play);
		play_3.setBackgroundResource(R.drawable.ico_play);
		play_4.setBackgroundResource(R.drawable.ico_play);
		play_5.setBackgroundResource(R.drawable.ico_play);
		play_6.setBackgroundResource(R.drawable.ico_play);
		play_7.setBackgroundResource(R.drawable.ico_play);
		play_8.setBackgroundResource(R.drawable.ico_play);
		play_9.setBackgroundResource(R.drawable.ico_play);
		play_10.setBackgroundResource(R.drawable.ico_play);
		play_11.setBackgroundResource(R.drawable.ico_play);
		play_12.setBackgroundResource(R.drawable.ico_play);
		
		// Made on the main thread in onCreate, so this Handler runs its posted Runnables on that
		// thread, where changing a view's background is allowed.
		final Handler h=new Handler();
		 // r1 to r12 each put the play icon back on one button. They are posted with a delay equal
		 // to the clip length, so they act as an end-of-playback timer rather than a completion
		 // listener.
		 final Runnable r1 = new Runnable()
		    {
		        @Override
			    public void run() {
		        	play_1.setBackgroundResource(R.drawable.ico_play);
		        }
		    };
		 final Runnable r2 = new Runnable()
		    {
		        @Override
			    public void run() {
		        	play_2.setBackgroundResource(R.drawable.ico_play);
		        }
		    };
		 final Runnable r3 = new Runnable()
		    {
		        @Override
			    public void run() {
		        	play_3.setBackgroundResource(R.drawable.ico_play);
		        }
		    };
		 final Runnable r4 = new Runnable()
		    {
		        @Override
			    public void run() {
		        	play_4.setBackgroundResource(R.drawable.ico_play);
		        }
		    };
		 final Runnable r5 = new Runnable()
		    {
		        @Override
			    public void run() {
		        	play_5.setBackgroundResource(R.drawable.ico_play);
		        }
		    };
		 final Runnable r6 = new Runnable()
		    {
		        @Override
			    public void run() {
		        	play_6.setBackgroundResource(R.drawable.ico_play);
		        }
		    };
		 final Runnable r7 = new Runnable()
		    {
		        @Override
			    public void run() {
		        	play_7.setBackgroundResource(R.drawable.ico_play);
		        }
		    };
		 final Runnable r8 = new Runnable()
		    {
		        @Override
			    public void run() {
		        	play_8.setBackgroundResource(R.drawable.ico_play);
		        }
		    };
		 final Runnable r9 = new Runnable()
		    {
		        @Override
			    public void run() {
		        	play_9.setBackgroundResource(R.drawable.ico_play);
		        }
		    };
		 final Runnable r10 = new Runnable()
		    {
		        @Override
			    public void run() {
		        	play_10.setBackgroundResource(R.drawable.ico_play);
		        }
		    };
		 final Runnable r11 = new Runnable()
		    {
		        @Override
			    public void run() {
		        	play_11.setBackgroundResource(R.drawable.ico_play);
		        }
		    };
		 final Runnable r12 = new Runnable()
		    {
		        @Override
			    public void run() {
		        	play_12.setBackgroundResource(R.drawable.ico_play);
		        }
		    };
		    
		// The tap path for the first clip; the other eleven click listeners repeat it with their
		// own player, button and Runnable.
		play_1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp1.setVolume(2, 2);
				// The hint appears on every tap, because a tap only previews a clip and a long
				// press is what selects it.
				Toast.makeText(getApplicationContext(), "Tap and Hold to select!!!", Toast.LENGTH_LONG).show();
				// If the player had already played to its end, start() plays it again from the
				// beginning; a tap while it is still playing leaves playback running and posts a
				// second reset.
				mp1.start();
				play_1.setBackgroundResource(R.drawable.ico_stop);
				// Example: if getDuration() returns 3000, r1 runs about three seconds after the
				// tap and the stop icon turns back into play. A value of -1, which MediaPlayer
				// returns when no duration is known, makes r1 run at once.
				h.postDelayed(r1, mp1.getDuration());				
			} 
		});
		// The long-press path for the first clip; the other eleven long-click listeners repeat it
		// with their own button and raw id.
		play_1.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				
					// Shows the select icon just before leaving the screen, as feedback that the
					// press was taken.
					play_1.setBackgroundResource(R.drawable.ico_select);					
					// The same preferences name and mode as every other row, so every choice goes
					// to one file and one key.
					SharedPreferences scp=getSharedPreferences("SCP", MODE_PRIVATE);
					SharedPreferences.Editor editor=scp.edit();
					// The stored value is the raw resource id of the clip; a later choice
					// overwrites the earlier one because the key is always "sound".
					editor.putInt("sound", R.raw.s1);
					// commit() writes synchronously, so the choice is on disk before onBackPressed
					// closes the screen.
					editor.commit();
					// This class does not override onBackPressed, so the default behaviour
					// finishes the activity and onDestroy then releases the players.
					onBackPressed();
						
				// Returning true consumes the long press, so the click listener does not also run
				// and start a preview after the selection.
				return true;
			}
		});
		// Second clip: same tap behaviour as the first, using mp2, play_2 and r2.
		play_2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp2.setVolume(2, 2);
				Toast.makeText(getApplicationContext(), "Tap and Hold to select!!!", Toast.LENGTH_LONG).show();
				mp2.start();
				play_2.setBackgroundResource(R.drawable.ico_stop);
				h.postDelayed(r2, mp2.getDuration());
				
			}
		});
		play_2.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
					play_2.setBackgroundResource(R.drawable.ico_select);
					SharedPreferences scp=getSharedPreferences("SCP", MODE_PRIVATE);
					SharedPreferences.Editor editor=scp.edit();
					// Saves the second clip's resource id, the same one mp2 was created from.
					editor.putInt("sound", R.raw.hu);
					editor.commit();
					onBackPressed();
				return true;
			}
		});
		play_3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp3.setVolume(2, 2);
				Toast.makeText(getApplicationContext(), "Tap and Hold to select!!!", Toast.LENGTH_LONG).show();
				mp3.start();
				play_3.setBackgroundResource(R.drawable.ico_stop);
				h.postDelayed(r3, mp3.getDuration());
			}
		});
		play_3.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
					play_3.setBackgroundResource(R.drawable.ico_select);
					SharedPreferences scp=getSharedPreferences("SCP", MODE_PRIVATE);
					SharedPreferences.Editor editor=scp.edit();
					// The saved id matches the resource mp3 was created from; keeping these pairs
					// aligned is what makes the preview and the selection refer to the same sound.
					editor.putInt("sound", R.raw.psychoscream);
					editor.commit();
					onBackPressed();
				return true;
			}
		});
		play_4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp4.setVolume(2, 2);
				Toast.makeText(getApplicationContext(), "Tap and Hold to select!!!", Toast.LENGTH_LONG).show();
				mp4.start();
				play_4.setBackgroundResource(R.drawable.ico_stop);
				h.postDelayed(r4, mp4.getDuration());
				
			}
		});
		play_4.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
					play_4.setBackgroundResource(R.drawable.ico_select);
					SharedPreferences scp=getSharedPreferences("SCP", MODE_PRIVATE);
					SharedPreferences.Editor editor=scp.edit();
					editor.putInt("sound", R.raw.ps);
					editor.commit();
					onBackPressed();
				return true;
			}
		});
		play_5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp5.setVolume(2, 2);
				Toast.makeText(getApplicationContext(), "Tap and Hold to select!!!", Toast.LENGTH_LONG).show();
				mp5.start();
				play_5.setBackgroundResource(R.drawable.ico_stop);
				// The delay comes from mp5's own length, so each button's icon reset is timed
				// separately even if several previews overlap.
				h.postDelayed(r5, mp5.getDuration());
				
			}
		});
		play_5.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
					play_5.setBackgroundResource(R.drawable.ico_select);
					SharedPreferences scp=getSharedPreferences("SCP", MODE_PRIVATE);
					SharedPreferences.Editor editor=scp.edit();
					editor.putInt("sound", R.raw.evillaugh);
					editor.commit();
					onBackPressed();
				return true;
			}
		});
		play_6.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp6.setVolume(2, 2);
				Toast.makeText(getApplicationContext(), "Tap and Hold to select!!!", Toast.LENGTH_LONG).show();
				mp6.start();
				play_6.setBackgroundResource(R.drawable.ico_stop);
				// Several previews can play at once, because starting one player does not stop or
				// pause the others.
				h.postDelayed(r6, mp6.getDuration());
				
			}
		});
		play_6.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
					play_6.setBackgroundResource(R.drawable.ico_select);
					SharedPreferences scp=getSharedPreferences("SCP", MODE_PRIVATE);
					SharedPreferences.Editor editor=scp.edit();
					editor.putInt("sound", R.raw.femalestabed);
					editor.commit();
					onBackPressed();
				return true;
			}
		});
		play_7.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp7.setVolume(2, 2);
				Toast.makeText(getApplicationContext(), "Tap and Hold to select!!!", Toast.LENGTH_LONG).show();
				mp7.start();
				play_7.setBackgroundResource(R.drawable.ico_stop);
				h.postDelayed(r7, mp7.getDuration());
				
			}
		});
		play_7.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
					play_7.setBackgroundResource(R.drawable.ico_select);
					SharedPreferences scp=getSharedPreferences("SCP", MODE_PRIVATE);
					SharedPreferences.Editor editor=scp.edit();
					editor.putInt("sound", R.raw.screamndie);
					editor.commit();
					onBackPressed();
				return true;
			}
		});
		play_8.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp8.setVolume(2, 2);
				Toast.makeText(getApplicationContext(), "Tap and Hold to select!!!", Toast.LENGTH_LONG).show();
				mp8.start();
				play_8.setBackgroundResource(R.drawable.ico_stop);
				h.postDelayed(r8, mp8.getDuration());
				
			}
		});
		play_8.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
					play_8.setBackgroundResource(R.drawable.ico_select);
					SharedPreferences scp=getSharedPreferences("SCP", MODE_PRIVATE);
					SharedPreferences.Editor editor=scp.edit();
					// The eighth button selects the same resource that mp8 previews.
					editor.putInt("sound", R.raw.zombiebraineater);
					editor.commit();
					onBackPressed();
				return true;
			}
		});
		play_9.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp9.setVolume(2, 2);
				Toast.makeText(getApplicationContext(), "Tap and Hold to select!!!", Toast.LENGTH_LONG).show();
				mp9.start();
				play_9.setBackgroundResource(R.drawable.ico_stop);
				h.postDelayed(r9, mp9.getDuration());
				
			}
		});
		play_9.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
					play_9.setBackgroundResource(R.drawable.ico_select);
					SharedPreferences scp=getSharedPreferences("SCP", MODE_PRIVATE);
					SharedPreferences.Editor editor=scp.edit();
					editor.putInt("sound", R.raw.malecartoonscream);
					editor.commit();
					onBackPressed();
				return true;
			}
		});
		play_10.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp10.setVolume(2, 2);
				Toast.makeText(getApplicationContext(), "Tap and Hold to select!!!", Toast.LENGTH_LONG).show();
				mp10.start();
				play_10.setBackgroundResource(R.drawable.ico_stop);
				// Uses r10, which only changes play_10, so a reset never touches another button's
				// icon.
				h.postDelayed(r10, mp10.getDuration());
				
			}
		});
		play_10.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
					play_10.setBackgroundResource(R.drawable.ico_select);
					SharedPreferences scp=getSharedPreferences("SCP", MODE_PRIVATE);
					SharedPreferences.Editor editor=scp.edit();
					editor.putInt("sound", R.raw.echoscream);
					editor.commit();
					onBackPressed();
				return true;
			}
		});
		play_11.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp11.setVolume(2, 2);
				Toast.makeText(getApplicationContext(), "Tap and Hold to select!!!", Toast.LENGTH_LONG).show();
				mp11.start();
				play_11.setBackgroundResource(R.drawable.ico_stop);
				h.postDelayed(r11, mp11.getDuration());
				
			}
		});
		play_11.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
					play_11.setBackgroundResource(R.drawable.ico_select);
					SharedPreferences scp=getSharedPreferences("SCP", MODE_PRIVATE);
					SharedPreferences.Editor editor=scp.edit();
					// The eleventh button saves the resource that mp11 was created from.
					editor.putInt("sound", R.raw.male);
					editor.commit();
					onBackPressed();
				return true;
			}
		});
		play_12.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mp12.setVolume(2, 2);
				Toast.makeText(getApplicationContext(), "Tap and Hold to select!!!", Toast.LENGTH_LONG).show();
				mp12.start();
				play_12.setBackgroundResource(R.drawable.ico_stop);
				h.postDelayed(r12, mp12.getDuration());
				
			}
		});
		play_12.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
					play_12.setBackgroundResource(R.drawable.ico_select);
					SharedPreferences scp=getSharedPreferences("SCP", MODE_PRIVATE);
					SharedPreferences.Editor editor=scp.edit();
					editor.putInt("sound", R.raw.littlegirl);
					editor.commit();
					// As in the other rows, the preference is committed before the activity is
					// left.
					onBackPressed();
				return true;
			}
		});
	}     
	/**
	 * Runs after the screen finishes, for example after a long-press selection or a back or up
	 * press.
	 */
	@Override
	protected void onDestroy() {
		// Releasing stops a preview that is still playing once the screen is gone.
		for (MediaPlayer mp : players) {
			// After release() a player cannot be used again; no listener can reach them by then
			// because the activity is being destroyed.
			mp.release();
		}
		// The superclass call comes after the players have been released.
		super.onDestroy();
	}
	/**
	 * Handles only the action bar's up arrow enabled in onCreate; any other item goes to the
	 * default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
            case android.R.id.home:
                // Up behaves the same as the back key: the screen finishes without saving a
                // choice.
                onBackPressed();
                return true;
            default:
                // Items not handled here get the Activity's default result.
                return super.onOptionsItemSelected(item);
        }
	}
}
