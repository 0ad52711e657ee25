package valroNo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Un son lu en entier depuis un fichier wav, puis joué par play() jusqu'à sa fin ou jusqu'à
 * stopper(). The gain is in decibels: 0 plays the sound as recorded, negative values are quieter.
 * Without a sound device no line can be opened, and play() returns at once without a sound.
 */
public class AmbianceSonore
{
	private AudioFormat format;
	private byte[] samples;
	private float gain;
	private SourceDataLine ligne;
	/**
	 * Volatile because stopper() is called from another thread while play() loops.
	 */
	private volatile boolean stop=false;

	public AmbianceSonore(String wav, float gain) throws IOException, UnsupportedAudioFileException
	{
		this.gain=gain;
		AudioInputStream fichier=AudioSystem.getAudioInputStream(new File(wav));
		AudioInputStream in=fichier;
		try
		{
			format=in.getFormat();
			// Les formats compressés sont convertis en PCM, le seul que les lignes savent jouer.
			if(format.getEncoding()!=AudioFormat.Encoding.PCM_SIGNED && format.getEncoding()!=AudioFormat.Encoding.PCM_UNSIGNED)
			{
				// The conversion reads from fichier. The format is read again so that play() opens
				// its line in PCM and not in the file's encoding.
				in=AudioSystem.getAudioInputStream(AudioFormat.Encoding.PCM_SIGNED,fichier);
				format=in.getFormat();
			}
			// Lecture jusqu'à la fin : frameLength n'est pas toujours connu.
			ByteArrayOutputStream out=new ByteArrayOutputStream();
			byte[] tampon=new byte[4096];
			int n;
			while((n=in.read(tampon))!=-1)
			{
				out.write(tampon,0,n);
			}
			samples=out.toByteArray();
		}
		finally
		{
			// in wraps fichier, so it is closed first. When no conversion took place, both names
			// hold the same stream.
			in.close();
			fichier.close();
		}
	}

	/** The PCM frames of the sound, without the wav header. */
	public byte[] getSamples()
	{
		return samples;
	}

	/**
	 * Plays the frames read from source in the format of the wav, and returns only when they have
	 * all been heard or when stopper() has been called.
	 */
	public void play(InputStream source)
	{
		// stop is never set back to false, so after stopper() every later play() returns here.
		if(stop) return;
		try
		{
			DataLine.Info info=new DataLine.Info(SourceDataLine.class,format);
			// Pas de carte son : le son est sauté sans bruit.
			if(!AudioSystem.isLineSupported(info)) return;
			ligne=(SourceDataLine)AudioSystem.getLine(info);
			ligne.open(format);
			if(ligne.isControlSupported(FloatControl.Type.MASTER_GAIN))
			{
				FloatControl volume=(FloatControl)ligne.getControl(FloatControl.Type.MASTER_GAIN);
				// The gain is clamped into the control's range, since setValue rejects values
				// outside it.
				volume.setValue(Math.max(volume.getMinimum(),Math.min(volume.getMaximum(),gain)));
			}
			ligne.start();
			// Morceaux d'environ un dixième de seconde, pour que stopper() agisse vite.
			byte[] tampon=new byte[Math.max(1,(int)(format.getFrameRate()/10))*format.getFrameSize()];
			// tampon holds a whole number of frames. At 44100 Hz with 4-byte frames that is 4410
			// frames, or 17640 bytes. It is at least one frame when the rate is under 10 or
			// unspecified.
			int n;
			while(!stop && (n=source.read(tampon))!=-1)
			{
				ligne.write(tampon,0,n);
			}
			// drain() waits for the queued frames to be heard. It is skipped after stopper() so
			// the return is not delayed.
			if(!stop) ligne.drain();
		}
		catch(Exception e)
		{}
		finally
		{
			if(ligne!=null) ligne.close();
		}
	}

	/** Stops the sound being played, from any thread; afterwards play() does nothing. */
	public void stopper()
	{
		stop=true;
		try
		{
			if(ligne!=null)
			{
				// flush() discards what is still queued, so the sound ends at once instead of
				// playing out the line's buffer.
				ligne.stop();
				ligne.flush();
			}
		}
		catch(Exception e)
		{}
	}
}
