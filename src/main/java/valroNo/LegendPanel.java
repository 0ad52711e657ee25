/*
 * Draws a fixed key for the strategic map editor: a colour swatch and an English label for each
 * terrain type, then the black symbols for settlement kinds and fields. Painting goes to an
 * off-screen 100 by 400 image that is made on the first paint and reused, then copied to the
 * screen in one call. The terrain colours are read from the Strategic_Editor on every paint, so a
 * change there shows at the next repaint.
 */
package valroNo;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

class LegendPanel extends JPanel
{
	Strategic_Editor sed;
	
	public LegendPanel(Strategic_Editor se)
	{
		sed=se;
		setLayout(null);
	}
	
	//The double buffer
	private Graphics buffer;
	private Image image;
	/**
	 * Calling paint directly skips the default background clearing, which together with the
	 * off-screen image avoids flicker.
	 */
	public void update(Graphics g) 
	{		
		paint(g);
	}
	
	public void paint(Graphics g) 
	{
		super.paint(g);
		
		// The image is made lazily because createImage gives an image only once the panel is
		// displayable, which holds by the time painting starts.
		if (buffer == null) 
		{
	      	image = createImage(100, 400);
	      	buffer = image.getGraphics();
		}
	
	    buffer.setColor(Color.gray);
	    buffer.fillRect(0, 0, 100, 400);
	    
		// Each row sits 25 pixels below the previous one: a 6 by 6 swatch at x 5 and the label
		// baseline 10 pixels lower at x 13, for example a swatch at y 30 and its text at y 40.
		buffer.setColor(sed.col_PREDEFINED);
		buffer.fillRect(5, 5, 6, 6);
		buffer.setColor(Color.black);
		buffer.drawString("Predefined", 13, 15);
		
		buffer.setColor(sed.col_UNKNOWN);
		buffer.fillRect(5, 30, 6, 6);
		buffer.setColor(Color.black);
		buffer.drawString("Unknown", 13, 40);
		
		buffer.setColor(sed.col_PLAINE);
		buffer.fillRect(5, 55, 6, 6);
		buffer.setColor(Color.black);
		buffer.drawString("Plain", 13, 65);
		
		buffer.setColor(sed.col_FORET);
		buffer.fillRect(5, 80, 6, 6);
		buffer.setColor(Color.black);
		buffer.drawString("Forest", 13, 90);
		
		buffer.setColor(sed.col_MONTAGNE);
		buffer.fillRect(5, 105, 6, 6);
		buffer.setColor(Color.black);
		buffer.drawString("Mountain", 13, 115);
		
		buffer.setColor(sed.col_DESERT);
		buffer.fillRect(5, 130, 6, 6);
		buffer.setColor(Color.black);
		buffer.drawString("Desert", 13, 140);
		
		buffer.setColor(sed.col_COTE);
		buffer.fillRect(5, 155, 6, 6);
		buffer.setColor(Color.black);
		buffer.drawString("Coast", 13, 165);
		
		buffer.setColor(sed.col_MER);
		buffer.fillRect(5, 180, 6, 6);
		buffer.setColor(Color.black);
		buffer.drawString("Sea", 13, 190);
		
		buffer.setColor(sed.col_MARAIS);
		buffer.fillRect(5, 205, 6, 6);
		buffer.setColor(Color.black);
		buffer.drawString("Swamp", 13, 215);
		
		buffer.setColor(Color.black);
		buffer.drawLine(5, 220, 250, 220);
		buffer.drawString("Wilderness", 13, 235);
		
		// Settlement symbols: a 2 by 6 bar for a village, the same bar crossed by a 6 by 2 bar for
		// a city, a 2 by 2 dot for a ruin, and a short diagonal line for fields.
		buffer.fillRect(7, 250, 2, 6);
		buffer.drawString("Village", 13, 260);
		
		buffer.fillRect(7, 275, 2, 6);
		buffer.fillRect(5, 277, 6, 2);
		buffer.drawString("City", 13, 285);
		
		buffer.fillRect(7, 302, 2, 2);
		buffer.drawString("Ruin", 13, 310);
		
		buffer.setColor(Color.black);
		buffer.drawLine(5, 325, 11, 336);
		buffer.drawString("Fields", 13, 335);
		
		
		g.drawImage(image,0,0,this);
	}
}
