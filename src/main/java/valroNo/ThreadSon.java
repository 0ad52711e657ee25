package valroNo;

import java.io.ByteArrayInputStream;

/**
 * Plays one wav once, in its own thread, so the game goes on meanwhile. The gain is in decibels
 * (0 as recorded, -20 and below is inaudible). Any failure, such as a missing file or no sound
 * device, only skips the sound.
 */
public class ThreadSon extends Thread
{
	String wav;
	float gain;

	public ThreadSon(String wav, float gain)
	{
		this.wav=wav;
		this.gain=gain;
	}

	@Override
	public void run()
	{
		// Any exception, from building the sound or from playing it, is swallowed. The thread then
		// just ends.
		try
		{
			AmbianceSonore son=new AmbianceSonore(wav,gain);
			son.play(new ByteArrayInputStream(son.getSamples()));
		}
		catch(Exception e)
		{}
	}
}
