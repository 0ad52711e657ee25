/*
 * Draws the map legend shown in game, in English when the game panel's lang flag is true and in
 * French otherwise. The layout matches the editor legend, with a swatch per terrain and black
 * settlement symbols, plus a yellow frame labelled for the player. Colours are read from the
 * owning MapInGamePanel, which holds the palette for the map drawn beside it, so the key and the
 * map agree. All drawing goes to an off-screen 100 by 400 image created on the first paint and
 * copied to the screen at the end.
 */
package valroNo;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

class LegendPanel_GAME extends JPanel
{
	MapInGamePanel mapPan;
	public LegendPanel_GAME(MapInGamePanel mapPan)
	{
		this.mapPan=mapPan;
		setLayout(null);
		// The gray background matches the fill painted into the buffer at the start of each paint.
		setBackground(Color.gray);
	}
	
	//The double buffer
	private Graphics buffer;
	private Image image;
	/**
	 * Calling paint directly skips the background clear, so the buffered image replaces the screen
	 * without flicker.
	 */
	public void update(Graphics g) 
	{		
		paint(g);
	}
	
	public void paint(Graphics g) 
	{
		super.paint(g);
		
		if (buffer == null) 
		{
	      	image = createImage(100, 400);
	      	buffer = image.getGraphics();
		}
	
	    buffer.setColor(Color.gray);
	    buffer.fillRect(0, 0, 100, 400);
	    
		buffer.setColor(mapPan.col_PREDEFINED);
		buffer.fillRect(5, 5, 6, 6);
		buffer.setColor(Color.black);
		
		// The flag is read through mapPan.game.monde.jeuPan for every label, so all of those must
		// be set before the legend paints; a language switch shows at the next repaint.
		if(mapPan.game.monde.jeuPan.lang==true)
		{
			buffer.drawString("Predefined", 13, 15);
		}
		else
		{
			buffer.drawString("Predefini", 13, 15);
		}
		
		buffer.setColor(mapPan.col_UNKNOWN);
		buffer.fillRect(5, 30, 6, 6);
		buffer.setColor(Color.black);
		if(mapPan.game.monde.jeuPan.lang==true)
		{
			buffer.drawString("Unknown", 13, 40);
		}
		else
		{
			buffer.drawString("Inconnu", 13, 40);
		}
		
		buffer.setColor(mapPan.col_PLAINE);
		buffer.fillRect(5, 55, 6, 6);
		buffer.setColor(Color.black);
		if(mapPan.game.monde.jeuPan.lang==true)
		{
			buffer.drawString("Plain", 13, 65);
		}
		else
		{
			buffer.drawString("Plaine", 13, 65);
		}
		
		
		buffer.setColor(mapPan.col_FORET);
		buffer.fillRect(5, 80, 6, 6);
		buffer.setColor(Color.black);
		if(mapPan.game.monde.jeuPan.lang==true)
		{
			buffer.drawString("Forest", 13, 90);
		}
		else
		{
			buffer.drawString("Forêt", 13, 90);
		}
		
		buffer.setColor(mapPan.col_MONTAGNE);
		buffer.fillRect(5, 105, 6, 6);
		buffer.setColor(Color.black);
		if(mapPan.game.monde.jeuPan.lang==true)
		{
			buffer.drawString("Mountain", 13, 115);
		}
		else
		{
			buffer.drawString("Montagne", 13, 115);
		}
		
		
		buffer.setColor(mapPan.col_DESERT);
		buffer.fillRect(5, 130, 6, 6);
		buffer.setColor(Color.black);
		// Desert is spelled the same in both languages, so its label is not switched; Village
		// below is handled the same way.
		buffer.drawString("Desert", 13, 140);
		
		buffer.setColor(mapPan.col_COTE);
		buffer.fillRect(5, 155, 6, 6);
		buffer.setColor(Color.black);
		if(mapPan.game.monde.jeuPan.lang==true)
		{
			buffer.drawString("Coast", 13, 165);
		}
		else
		{
			buffer.drawString("Côte", 13, 165);
		}
		
		buffer.setColor(mapPan.col_MER);
		buffer.fillRect(5, 180, 6, 6);
		buffer.setColor(Color.black);
		if(mapPan.game.monde.jeuPan.lang==true)
		{
			buffer.drawString("Sea", 13, 190);
		}
		else
		{
			buffer.drawString("Mer", 13, 190);
		}
		
		buffer.setColor(mapPan.col_MARAIS);
		buffer.fillRect(5, 205, 6, 6);
		buffer.setColor(Color.black);
		if(mapPan.game.monde.jeuPan.lang==true)
		{
			buffer.drawString("Swamp", 13, 215);
		}
		else
		{
			buffer.drawString("Marais", 13, 215);
		}
		
		buffer.setColor(Color.black);
		buffer.drawLine(5, 220, 250, 220);
		
		if(mapPan.game.monde.jeuPan.lang==true)
		{
			buffer.drawString("Wilderness", 13, 235);
		}
		else
		{
			buffer.drawString("Sauvage", 13, 235);
		}
		
		// The settlement symbols use the black colour set just before the Wilderness label.
		buffer.fillRect(7, 250, 2, 6);
		buffer.drawString("Village", 13, 260);
		
		buffer.fillRect(7, 275, 2, 6);
		buffer.fillRect(5, 277, 6, 2);
		if(mapPan.game.monde.jeuPan.lang==true)
		{
			buffer.drawString("City", 13, 285);
		}
		else
		{
			buffer.drawString("Cité", 13, 285);
		}
		
		buffer.fillRect(7, 302, 2, 2);
		if(mapPan.game.monde.jeuPan.lang==true)
		{
			buffer.drawString("Ruin", 13, 310);
		}
		else
		{
			buffer.drawString("Ruine", 13, 310);
		}
		
		buffer.setColor(Color.black);
		buffer.drawLine(5, 325, 11, 336);
		if(mapPan.game.monde.jeuPan.lang==true)
		{
			buffer.drawString("Fields", 13, 335);
		}
		else
		{
			buffer.drawString("Champs", 13, 335);
		}
		
		

		// Cadre jaune symbolisant la position du joueur
		int x = 5;
		// drawLine includes both endpoints, so x to x+6 outlines a 7 by 7 square, one pixel larger
		// than the 6 by 6 swatches above, which makes it read as a frame.
		int y = 350;
		buffer.setColor(Color.yellow);
		buffer.drawLine(x, y, x+6, y);
		buffer.drawLine(x, y+6, x+6, y+6);
		buffer.drawLine(x, y, x, y+6);
		buffer.drawLine(x+6, y, x+6, y+6);
		
		buffer.setColor(Color.black);
		if(mapPan.game.monde.jeuPan.lang==true)
		{
			buffer.drawString("YOU", 15, 360);
		}
		else
		{
			buffer.drawString("VOUS", 15, 360);
		}
		
		
		// Only the finished image reaches the screen, so a partly drawn legend is never shown.
		g.drawImage(image,0,0,this);
	}
}
