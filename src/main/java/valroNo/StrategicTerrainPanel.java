/*
 * Provides the drawing surface of a strategic map editor. It renders a square grid of map squares
 * at 6 pixels per square and turns mouse input into edits on the editor's shared map. The mouse
 * handlers convert pixel positions to square indices and read the brush, fill and coast settings
 * from the editor's tools panel. They write into sed.sMap.ncss, mostly through peinture. Coast
 * strokes are collected as square points while dragging and applied as Bresenham lines on release.
 * paint redraws the whole grid into an off-screen 600×600 image, adds the pending coast stroke,
 * then copies the image to the screen.
 */
package valroNo;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;

import javax.swing.JPanel;

public class StrategicTerrainPanel extends JPanel {


	/**
	 * Off-screen graphics for image. Both are created on the first paint and reused afterwards, so
	 * every repaint draws the grid into the same image.
	 */
	private Graphics buffer;
	private Image image;

	Strategic_Editor  sed;

	/**
	 * Square coordinates collected in order during a coast drag. paint draws them as a preview
	 * polyline, and mouseReleased consumes them and empties the list.
	 */
	private ArrayList coastPtsAR = new ArrayList();
	/**
	 * Scratch reference to the square being drawn in paint's loop; it carries nothing between
	 * calls.
	 */
	Natural_Cultural_StrategicalSquare ncss;

	/**
	 * Keeps the editor reference, whose sMap, mapSize, colours and tools panel every handler
	 * reads; most handlers and paint skip their map work while sMap is null.
	 */
	public StrategicTerrainPanel(Strategic_Editor se) {

		sed=se;

		setLayout(null);
		setBackground(Color.black);


		new STRENDERThread(this).start();

		addMouseListener(new MouseAdapter ()
		{public void mouseClicked(MouseEvent e){

			int x=e.getX();
			int y=e.getY();

			// Integer division maps each 6×6 pixel block to one square, so pixel (37, 14) gives
			// square (6, 2).
			x=x/6;
	 		y=y/6;

	  		if (sed.sMap!=null){
	  		 	// Right button only: copies the clicked square into the tools panel as mapLOCALE
	  		 	// and shows its two names and its coast orientation.
	  		 	if ((e.getModifiers() & InputEvent.BUTTON3_MASK) !=0) {

	   		 		sed.getStrategicMainPanel().getStrategicToolsPanel().mapLOCALE=sed.sMap.ncss[x][y];
		 			sed.getStrategicMainPanel().getStrategicToolsPanel().nomNCSS_TXT.setText(sed.sMap.ncss[x][y].mapName);
		 			sed.getStrategicMainPanel().getStrategicToolsPanel().nomNCSSE_TXT.setText(sed.sMap.ncss[x][y].mapNameE);
		 			sed.getStrategicMainPanel().getStrategicToolsPanel().coastVal.setText(new Integer(sed.sMap.ncss[x][y].getCoastOrientation()).toString());
	 			}
			}

		}

			public void mousePressed(MouseEvent e){

				int x=e.getX();
				int y=e.getY();

				x=x/6;
	 			y=y/6;

	  			if (sed.sMap!=null){
					if ((e.getModifiers() & InputEvent.BUTTON1_MASK) !=0) {
						if (!sed.getStrategicMainPanel().getStrategicToolsPanel().chk_Paint_COAST.getState() && !sed.getStrategicMainPanel().getStrategicToolsPanel().chk_FILL.getState()  ){
						// Brush size is read from the text field on every press; text that is not
						// an integer makes parseInt throw, and nothing is painted for that press.
						int size = Integer.parseInt(sed.getStrategicMainPanel().getStrategicToolsPanel().toolSizeVal.getText());
							peinture(x,y);
						// Size 1 paints only the centre square. Larger sizes paint eight rays of
						// length size (horizontal, vertical and diagonal), not a filled block.
						// Size 2 at (10,10) touches 17 squares, reaching (12,12) and (8,10).
						// peinture drops any square that falls off the map.
						if (size > 1){
							for (int i = 1; i <= size; i++){
								peinture(x+i,y);
								peinture(x+i,y+i);
								peinture(x+i,y-i);
								peinture(x-i,y);
								peinture(x-i,y+i);
								peinture(x-i,y-i);
								peinture(x,y+i);
								peinture(x,y-i);
							}
						}
					  }
					}
				}
				// Coast mode paints nothing on press; its points are gathered by mouseDragged.
				if (sed.getStrategicMainPanel().getStrategicToolsPanel().chk_Paint_COAST.getState()){
					System.out.println("PAINT COAST PRESSED");
				}

			}

			public void mouseReleased(MouseEvent e){
				int x=e.getX();
				int y=e.getY();

				if (sed.getStrategicMainPanel().getStrategicToolsPanel().chk_Paint_COAST.getState()){
					System.out.println("PAINT COAST RELEASED");
					// Walks the stroke pairwise. oldPt is always the previous collected point,
					// even when that point was skipped, so a point off the map or on a type -1
					// square breaks the line on both of its sides.
					Point oldPt=null;
					for(int i=0; i<coastPtsAR.size(); i++){
						Point pt= (Point)coastPtsAR.get(i);
						int xC=(int)pt.getX();
						int yC=(int)pt.getY();
						if (xC>=0 && xC<sed.mapSize && yC>=0 && yC<sed.mapSize){
							if (sed.sMap.ncss[xC][yC].getNaturalType() != -1 ){

								if (oldPt!=null){
									int xO=(int)oldPt.getX();
									int yO=(int)oldPt.getY();

									if (xO>=0 && xO<sed.mapSize && yO>=0 && yO<sed.mapSize){
										if (sed.sMap.ncss[xO][yO].getNaturalType() != -1){
											// Only segments whose two ends are on the map and not
											// of type -1 are drawn; type -1 squares along the line
											// are left as they are.
											Point[] tabPt=Bresenham.bresenham_line(oldPt,pt);
											for (int j=0; j<tabPt.length; j++){
												Point ptT=tabPt[j];
												if (sed.sMap.ncss[(int)ptT.getX()][(int)ptT.getY()].getNaturalType() == -1) continue;
												// Every other square on the line becomes type 5 (coast)
												// with orientation 1, and its names are rebuilt from
												// the new types so the displayed name matches.
												sed.sMap.ncss[(int)ptT.getX()][(int)ptT.getY()].setNaturalType(5);
												sed.sMap.ncss[(int)ptT.getX()][(int)ptT.getY()].setCoastOrientation(1);
												sed.sMap.ncss[(int)ptT.getX()][(int)ptT.getY()].mapName=TypesStratMap.getTypeMAPStr(sed.sMap.ncss[(int)ptT.getX()][(int)ptT.getY()].getNaturalType(), sed.sMap.ncss[(int)ptT.getX()][(int)ptT.getY()].getCulturalType());
						 		 		sed.sMap.ncss[(int)ptT.getX()][(int)ptT.getY()].mapNameE=TypesStratMap.getTypeMAPStrE(sed.sMap.ncss[(int)ptT.getX()][(int)ptT.getY()].getNaturalType(), sed.sMap.ncss[(int)ptT.getX()][(int)ptT.getY()].getCulturalType());

											}
										}
									}
								}
							}
						}
						oldPt=pt;
					}
					// Clearing ends the stroke, so the preview polyline disappears on the next
					// paint.
					coastPtsAR.clear();
				}

			}
		});


addMouseMotionListener(new MouseMotionAdapter(){

		 	public void mouseMoved(MouseEvent e){
				int x=e.getX();
				int y=e.getY();

				// Shown coordinates are the square index minus 50; pixel 306 is square 51 and
				// shows as 1. Only the display is shifted, and the edit handlers use the raw
				// index.
				x=x/6 - 50;
	 			y=y/6 - 50;
		 		//Envoyer l'info à notre panel
		 		sed.getStrategicMainPanel().getStrategicToolsPanel().xCoordVal.setText(new Integer(x).toString());
		 		sed.getStrategicMainPanel().getStrategicToolsPanel().yCoordVal.setText(new Integer(y).toString());
			}

 			public void mouseDragged(MouseEvent e){

  				int x=e.getX();
				int y=e.getY();

				x=x/6;
	 			y=y/6;

			    if (sed.sMap!=null){
					if ((e.getModifiers() & InputEvent.BUTTON1_MASK) !=0) {
						// Fill mode paints one row only. It scans right from the square under the
						// cursor, then left from the square before it. Painting continues while
						// the natural type equals the start square's and stops at the first
						// different type or at the map edge. Dragging repeats this for each row
						// the cursor passes.
						if (sed.getStrategicMainPanel().getStrategicToolsPanel().chk_FILL.getState()){
						 if (x>=0 && x<sed.mapSize && y>=0 && y<sed.mapSize){

					  	// Captured before painting because the start square is repainted first,
					  	// and the leftward scan must still compare against its old type.
					  	int coulBase=sed.sMap.ncss[x][y].getNaturalType();

					  	int xS=0;int yS=0;boolean blokX=false;

						yS=y;
						blokX=false;
						xS=x;
						while (!blokX){
							if (xS>=0 && xS<sed.mapSize && yS>=0 && yS<sed.mapSize) {
						 		if (sed.sMap.ncss[xS][yS].getNaturalType()!=coulBase) blokX=true;
						 		if (!blokX) peinture(xS,yS);
						 } else blokX=true;

						 xS++;
						}

						blokX=false;
						xS=x-1;
						while (!blokX){
							if (xS>=0 && xS<sed.mapSize && yS>=0 && yS<sed.mapSize) {
						 		if (sed.sMap.ncss[xS][yS].getNaturalType()!=coulBase) blokX=true;
						 		if (!blokX) peinture(xS,yS);
						 } else blokX=true;

						 xS--;
						}

					   }


						}
					}
			    }

				// Outside fill and coast modes, a drag paints the same star-shaped brush as a
				// press, at each square the drag events report.
				if (sed.sMap!=null){
					if ((e.getModifiers() & InputEvent.BUTTON1_MASK) !=0) {
						if (!sed.getStrategicMainPanel().getStrategicToolsPanel().chk_Paint_COAST.getState() && !sed.getStrategicMainPanel().getStrategicToolsPanel().chk_FILL.getState()  ){
							int size = Integer.parseInt(sed.getStrategicMainPanel().getStrategicToolsPanel().toolSizeVal.getText());
							peinture(x,y);
						if (size > 1){
							for (int i = 1; i <= size; i++){
								peinture(x+i,y);
								peinture(x+i,y+i);
								peinture(x+i,y-i);
								peinture(x-i,y);
								peinture(x-i,y+i);
								peinture(x-i,y-i);
								peinture(x,y+i);
								peinture(x,y-i);
							}
						}
					  }
					}
				}

				// Coast mode only records the square; the edit happens in mouseReleased. Points
				// are stored without a range check, so they may lie off the map.
				if (sed.getStrategicMainPanel().getStrategicToolsPanel().chk_Paint_COAST.getState()){
					System.out.println("PAINT COAST DRAGGED");
					coastPtsAR.add(new Point(x,y));
				}

			}
		});



	 }


	 /**
	  * Applies the tools panel's current selection to one square. Squares off the map or with
	  * natural type -1 are never changed, so callers may pass any coordinates. With both boxes
	  * ticked, the square is replaced by a new object built from the two selected labels and the
	  * coast value. With one box ticked, only that type is set. With neither ticked, the types
	  * stay as they were.
	  */
	 public void peinture(int x, int y){
	 	if (x>=0 && x<sed.mapSize && y>=0 && y<sed.mapSize) {
	 		if (sed.sMap.ncss[x][y].getNaturalType() != -1 ) {
		 		if (sed.getStrategicMainPanel().getStrategicToolsPanel().chkNAT.getState() && sed.getStrategicMainPanel().getStrategicToolsPanel().chkCULT.getState()){
		 	 	 		// On peint Terrain et Culture

		 	 	 	sed.sMap.ncss[x][y]=new Natural_Cultural_StrategicalSquare(Integer.parseInt(sed.getStrategicMainPanel().getStrategicToolsPanel().chkGroup.getSelectedCheckbox().getLabel()),Integer.parseInt(sed.getStrategicMainPanel().getStrategicToolsPanel().chkGroup2.getSelectedCheckbox().getLabel()),Integer.parseInt(sed.getStrategicMainPanel().getStrategicToolsPanel().coastVal.getText()));

		 	 		} else {
				 	 		if (sed.getStrategicMainPanel().getStrategicToolsPanel().chkNAT.getState() && !sed.getStrategicMainPanel().getStrategicToolsPanel().chkCULT.getState()){
				 	 	 		// On peint Terrain seul
				 	 	 		sed.sMap.ncss[x][y].setNaturalType(Integer.parseInt(sed.getStrategicMainPanel().getStrategicToolsPanel().chkGroup.getSelectedCheckbox().getLabel()));
				 	 		} else if (!sed.getStrategicMainPanel().getStrategicToolsPanel().chkNAT.getState() && sed.getStrategicMainPanel().getStrategicToolsPanel().chkCULT.getState()){
							// On peint Culture seul
				 	 	 		sed.sMap.ncss[x][y].setCulturalType(Integer.parseInt(sed.getStrategicMainPanel().getStrategicToolsPanel().chkGroup2.getSelectedCheckbox().getLabel()));
				 	 		}
		 	 		}

		 	 		// Names are recomputed from the resulting types in every branch, so they match
		 	 		// the types even after a one-sided edit.
		 	 		sed.sMap.ncss[x][y].mapName=TypesStratMap.getTypeMAPStr(sed.sMap.ncss[x][y].getNaturalType(), sed.sMap.ncss[x][y].getCulturalType());
 		 			sed.sMap.ncss[x][y].mapNameE=TypesStratMap.getTypeMAPStrE(sed.sMap.ncss[x][y].getNaturalType(), sed.sMap.ncss[x][y].getCulturalType());


		 		}
	 	}

	}


	public void update(Graphics g)
 	{
  		paint(g);
 	}


	public void paint(Graphics g)
	{
	 	super.paint(g);

	 	// The image is 600×600 pixels, which is room for 100 squares per side at 6 pixels each;
	 	// squares beyond that are drawn outside it.
	 	if (buffer == null)
  		{
   			image = createImage(600, 600);
   			buffer = image.getGraphics();
  	    }


		if (sed.sMap!=null) {
			for(int x=0; x<sed.mapSize; x++){
   				for(int y=0; y<sed.mapSize; y++){
					ncss=sed.sMap.ncss[x][y];

					// Natural types -1 to 7 each pick an editor colour for the full 6×6 cell.
					// Other values draw no base colour, so whatever was left in the reused image
					// shows through.
					if (ncss.getNaturalType()==-1) {buffer.setColor(sed.col_PREDEFINED); buffer.fillRect(x*6,y*6,6,6);}


					if (ncss.getNaturalType()==0) {buffer.setColor(sed.col_UNKNOWN); buffer.fillRect(x*6, y*6, 6, 6);}

					if (ncss.getNaturalType()==1) {buffer.setColor(sed.col_PLAINE); buffer.fillRect(x*6, y*6, 6, 6);}

					if (ncss.getNaturalType()==2) {buffer.setColor(sed.col_FORET); buffer.fillRect(x*6, y*6, 6, 6);}

					if (ncss.getNaturalType()==3 ) {buffer.setColor(sed.col_MONTAGNE); buffer.fillRect(x*6, y*6, 6, 6);}

					if (ncss.getNaturalType()==4 ) {buffer.setColor(sed.col_DESERT); buffer.fillRect(x*6, y*6, 6, 6);}

					if (ncss.getNaturalType()==5 ) {buffer.setColor(sed.col_COTE); buffer.fillRect(x*6, y*6, 6, 6);}

					if (ncss.getNaturalType()==6 ) {buffer.setColor(sed.col_MER); buffer.fillRect(x*6, y*6, 6, 6);}

					if (ncss.getNaturalType()==7) {buffer.setColor(sed.col_MARAIS); buffer.fillRect(x*6, y*6, 6, 6);}

					// Cultural types overlay black marks: 1 is a vertical bar, 2 a cross, 3 a
					// centre dot and 4 a diagonal line.
					if (ncss.getCulturalType()==1) {buffer.setColor(Color.black); buffer.fillRect((x*6)+2, y*6, 2, 6); }

					if (ncss.getCulturalType()==2) {buffer.setColor(Color.black);buffer.fillRect((x*6)+2, y*6, 2, 6); buffer.fillRect(x*6, (y*6)+2, 6, 2);}

					if (ncss.getCulturalType()==3) {buffer.setColor(Color.black); buffer.fillRect((x*6)+2, (y*6)+2, 2, 2);}

					if (ncss.getCulturalType()==4) {buffer.setColor(Color.black); buffer.drawLine(x*6, y*6, (x*6)+6,(y*6)+6);}


					// Affichage selon les cotes
					buffer.setColor(Color.red);

					// For coast squares, the orientation places a red 2×2 dot on a 3×3 layout like
					// a numeric keypad. 7, 8 and 9 run along the top, 4 and 6 sit at middle left
					// and right, and 1, 2 and 3 run along the bottom. 5 and other values show no
					// dot. Orientation 1, which mouseReleased sets, puts the dot at the
					// bottom-left.
					if (ncss.getNaturalType()==5){
						if (ncss.getCoastOrientation()==1) {buffer.fillRect((x*6)+0,(y*6)+4,2,2);}
						if (ncss.getCoastOrientation()==2) {buffer.fillRect((x*6)+2,(y*6)+4,2,2);}
						if (ncss.getCoastOrientation()==3) {buffer.fillRect((x*6)+4,(y*6)+4,2,2);}

						if (ncss.getCoastOrientation()==4) {buffer.fillRect((x*6)+0,(y*6)+2,2,2);}
						if (ncss.getCoastOrientation()==6) {buffer.fillRect((x*6)+4,(y*6)+2,2,2);}

						if (ncss.getCoastOrientation()==7) {buffer.fillRect((x*6)+0,(y*6)+0,2,2);}
						if (ncss.getCoastOrientation()==8) {buffer.fillRect((x*6)+2,(y*6)+0,2,2);}
						if (ncss.getCoastOrientation()==9) {buffer.fillRect((x*6)+4,(y*6)+0,2,2);}
					}

	  			}
	 		}
		}

		// Draws the stroke still being dragged by joining consecutive points, each scaled by 6 to
		// the top-left corner of its square.
		if (sed.sMap!=null) {
			Point ptC_Old=null;
			Point ptC=null;
				for(int i=0; i<coastPtsAR.size(); i++){
					ptC= (Point)coastPtsAR.get(i);
					int x=(int)ptC.getX();
					int y=(int)ptC.getY();
					if (ptC_Old!=null){
						int xO=(int)ptC_Old.getX();
						int yO=(int)ptC_Old.getY();
						buffer.setColor(sed.col_COTE);
						buffer.drawLine(xO*6,yO*6,x*6,y*6);
					}
					ptC_Old=ptC;
				}
		}

		// Copying the finished image in one call keeps the partly drawn buffer off the screen.
		g.drawImage(image, 0, 0, this);
	}
}
