/*
 * Renders the editor's map view: a 20 by 15 cell window, 32 pixels per cell, centred on the player
 * position held by the Editeur's world. Each paint copies that window of the world's entity grid
 * into grilleAffiche. It then draws, in order, the ground cells, the entities accepted by
 * doitAfficher and the EDFrame filter flags, the object being dragged and the selection rectangle.
 * All of this goes into a 640x480 off-screen image, which is copied to the screen last. Cterrain
 * converts a pixel in this panel to world grid coordinates, and paint uses it to turn the
 * rubber-band rectangle into the list of selected cells stored on EDFrame.
 */
package valroNo;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class EDTerrain extends JPanel
{
	/**
	 * Points of the current rectangle drag. paint uses only the last one, as the corner opposite
	 * EDFrame.premierPtPressed, and draws no rectangle while the list is empty.
	 */
	ArrayList arRectangle=new ArrayList();
	private Font police=new Font("Arial", Font.BOLD, 12);

	ImageIcon imc;
	int thisX=0;
	int thisY=0;

    int persoX=0;
    int persoY=0;

	int xA=0;
	int yA=0;
	int i=0;
	int x=0;
	int y=0;

	int coorGrilleAffichX=0;
	int coorGrilleAffichY=0;

	/**
	 * Scratch holder for the entity being drawn in the current paint loop; it is overwritten for
	 * each entity.
	 */
	private Entite objet=new Entite();

	/**
	 * View window of the world grid, indexed [column][row]: cell (cx, cy) refers to the entity
	 * list at world (playerX-9+cx, playerY-7+cy), refilled on every paint.
	 */
	ArrayList[][] grilleAffiche=new ArrayList[20][15];

	/**
	 * Off-screen image and its graphics, created once on first paint at 640x480, which is exactly
	 * 20x15 cells of 32 pixels.
	 */
	private Graphics buffer;
    private Image image;

    private String thisTile="";
    private String thisTile2="";
	private Image imageTile;

	Editeur ed;
	EDMainPanel edmp;
	EDFrame edf;
	public EDTerrain(Editeur edit,EDMainPanel edmp,EDFrame edf)
	{
		this.ed=edit;
		this.edmp=edmp;
		this.edf=edf;


		this.setLayout(null);
		this.setBackground(Color.white);
	    new EDAnimThread(this).start();
	}

	/**
	 * Maps a pixel in this panel to a world grid cell, with the same column and row offsets paint
	 * uses. Example: player at (50,40) and pixel (320,224) give X = 50+(320-288)/32 = 51 and Y =
	 * 40+(224-224)/32 = 40, the world cell drawn in screen column 10, row 7. The sum is computed
	 * as a double and truncated to int.
	 */
	public Point Cterrain(Point pt)
	{
	                        		    int perX = ed.monde.perso.getCooX();
	                       		 int perY = ed.monde.perso.getCooY();
	                       		    int mousePtX = (int)(perX+(pt.getX()-320+32)/32);
	                     		    int mousePtY = (int)(perY+(pt.getY()-224)/32);
	                     		    return new Point(mousePtX,mousePtY);
	}


		@Override
	    public void update(Graphics g)
	    {
	        // Forwards straight to paint, so the whole view is redrawn through the off-screen
	        // buffer.
	        paint(g);
	    }

		@Override
	    public void paint(Graphics g)
	    {
			super.paint(g);

			 // Player position read at the start of paint; persoX/persoY and thisX/thisY get the
			 // same values, and all later indexing depends on them.
			 persoX=ed.monde.perso.getCooX();
			 persoY=ed.monde.perso.getCooY();


	        if(buffer == null)
	        {
	                image = createImage(640, 480);
	    	            buffer = image.getGraphics();
	        }

	        //COOR RELATIVES
		      thisX=ed.monde.perso.getCooX();
		      thisY=ed.monde.perso.getCooY();

//CALCULE la grilleAffiche

		coorGrilleAffichX=0;
        coorGrilleAffichY=0;
        // xA runs from playerX-9 to playerX+10 (20 columns) and yA from playerY-7 to playerY+7 (15
        // rows), matching the ground pass's x+persoX-9 and y+persoY-7. The world arrays must have
        // those indices; a negative or too-large index throws ArrayIndexOutOfBoundsException.
        xA=thisX-10+1;//centre
        while(xA<thisX+9+2)
        {
        	coorGrilleAffichY=0;
	        yA=thisY-10+3;//centre
	        while(yA<thisY+4+4)
	        {
				// Stores a reference to the world's list for that cell, not a copy.
				this.grilleAffiche[coorGrilleAffichX][coorGrilleAffichY]=ed.monde.grille[xA][yA];
				coorGrilleAffichY++;
	        	yA++;
	        }
	        coorGrilleAffichX++;
	        xA++;
        }

            // Ground pass, drawn first so that every entity below is painted over it.
            y=0;
            while(y<15)
            {
                    x=0;
                    while(x<20)
                    {

                              if(ed.monde.groundsGrid[x+persoX-9][y+persoY-7]!=null)
                              {
                	          //Ascii
          	                  if(!ed.asciiBol)
                			  {
          	                          thisTile=ed.monde.groundsGrid[x+persoX-9][y+persoY-7].getTileStr();
		                    	  imc = new ImageIcon(thisTile);
		                    	  //ne pas inclure imc.getIconWidth
		                    	  imageTile=imc.getImage();
                                  // Centres the image horizontally on the cell and aligns its
                                  // bottom with the cell's bottom edge (x*32+16-w/2, y*32+32-h),
                                  // so larger tiles overhang upward and sideways. Example: a 64x64
                                  // tile at column 2, row 3 lands at (48, 64).
                                  buffer.drawImage(imageTile, x*32-(imageTile.getWidth(this))+32-16+imageTile.getWidth(this)/2, y*32-imageTile.getHeight(this)+32, this);
                			  }
  			                  else
  			                  {
                	                  buffer.setFont(new Font("Monospaced", Font.PLAIN, 27));
                			          // In ASCII mode the ground's glyph and colour go through
                			          // renderAsciiGROUND, which also blacks out cells near the
                			          // world edge.
                			          renderAsciiGROUND(buffer,ed.monde.groundsGrid[x+persoX-9][y+persoY-7].getCharAscii(),ed.monde.groundsGrid[x+persoX-9][y+persoY-7].getColAscii(),x,y); //xAscii,yAscii
  			                  }
                              }

                            x++;
                    }
                    y++;
            }


            // Entity pass: each cell's entities are drawn in list order, so later entries cover
            // earlier ones.
            y=0;
            while(y<15)
            {
                    x=0;
                    while(x<20)
                    {

                          if(grilleAffiche!=null&&grilleAffiche[x][y]!=null&&!grilleAffiche[x][y].isEmpty())
                          {   i=0;
                              while(i<grilleAffiche[x][y].size())
                              {
                	          objet=(Entite)grilleAffiche[x][y].get(i);
                	          // Entities rejected by doitAfficher are skipped entirely, including
                	          // their H/R/B markers.
                	          if(doitAfficher(objet))
                	          {
                	        //Ascii
        	                  if(objet.isClassId(150))
        	                  {
        	                          thisTile=objet.getTileStr();
		                    	  imc = new ImageIcon(thisTile);
		                    	  imageTile=imc.getImage();
                                  buffer.drawImage(imageTile, x*32-(imageTile.getWidth(this))+32-16+imageTile.getWidth(this)/2, y*32-imageTile.getHeight(this)+32, this);
        	                  }
        	                  else
        	                  {
        		          // A hidden entity shows its cached tile when one is set; otherwise, and
        		          // for visible entities, its normal tile is used.
        		          if(!objet.getVisible()&&objet.getTileCache().compareTo("")!=0)
        		          {
        			          thisTile=objet.getTileCache();
        		          }
        		          else
        		          {
          			          thisTile=objet.getTileStr();
        		          }

                	          if(!ed.asciiBol)
                			  {
		                    	  //ne pas inclure imc.getIconWidth
		                    	  imc = new ImageIcon(thisTile);
		                    	  imageTile=imc.getImage();
		                              buffer.drawImage(imageTile, x*32-(imageTile.getWidth(this))+32-16+imageTile.getWidth(this)/2, y*32-imageTile.getHeight(this)+32, this);
                			  }

        	                  if(ed.asciiBol)
        	                  {
        	         	          buffer.setFont(new Font("Monospaced", Font.PLAIN, 27));
        	         	          this.renderAscii(buffer,objet,x,y); //xAscii,yAscii
        	                  }
        	                  }

                		          // Class 11 also gets the sky image drawn over whatever was
                		          // already drawn for it.
                		          if(objet.isClassId(11)) //Entite spéciale VOID
                		          {
                			          thisTile="./imagesGUI/special/sky.jpg";
                	                  imc = new ImageIcon(thisTile);
                	                  imageTile=imc.getImage();
                	                  buffer.drawImage(imageTile,x*32-(imageTile.getWidth(this))+32-16+imageTile.getWidth(this)/2,y*32-imageTile.getHeight(this)+32, this);
                		          }
                		          // Draws the placeholder tile when the last image has no source
                		          // or the chosen tile path is null or empty.
                		          if((imageTile.getSource()==null)||(thisTile==null)||(thisTile.compareTo("")==0))
                		          {
                			          imc = new ImageIcon("./imagesGUI/tilenull.gif");
                	                  imageTile=imc.getImage();
                	                  buffer.drawImage(imageTile,x*32-(imageTile.getWidth(this))+32-16+imageTile.getWidth(this)/2,y*32-imageTile.getHeight(this)+32, this);
                		          }

                		          buffer.setFont(police);
                		          buffer.setColor(Color.white);

                		          // Marker letters are placed from the last image's size. H marks
                		          // hidden entities when the hidden filter is on. R (getMort) and
                		          // B (getCasse) appear when the broken filter is on, and both can
                		          // land on the same spot.
                		          if(edf.filtreHiddenBol&&objet.getVisible()==false) buffer.drawString("H",x*32+imageTile.getWidth(this)/2, y*32+imageTile.getHeight(this)/2);
                		          if(edf.filtreBrokenBol)
                		          {
                	                  if(objet.getMort()) buffer.drawString("R",x*32+imageTile.getWidth(this)/2, y*32+imageTile.getHeight(this)/2);
                	                  if(objet.getCasse())   buffer.drawString("B",x*32+imageTile.getWidth(this)/2, y*32+imageTile.getHeight(this)/2);
                		          }

                	          }
                	        i++;
                	      }
                      }
                      buffer.setFont(police);
                      // Runs after the cell's entities, so the step-sound value is drawn on top of
                      // them.
                      if(edf.filtreInsideBol&&ed.monde.groundsGrid[x+persoX-9][y+persoY-7]!=null)
                      {
                          buffer.setColor(Color.green);
                              // Marks a cell red when it is an interior and green otherwise, and
                              // writes its step-sound value. Cells with no ground entry are
                              // skipped, as in the ground pass above.
                              if(ed.monde.groundsGrid[x+persoX-9][y+persoY-7].getInterieur()) {buffer.setColor(Color.red);}
                          buffer.drawString((new Integer(ed.monde.groundsGrid[x+persoX-9][y+persoY-7].getBruitagPas())).toString(),x*32+16, y*32+16);
                      }
                      buffer.setColor(Color.white);
                        x++;
                }
                y++;
        }


	        //objet en cours de deplacement
		    	 if(edf.objetDEPLACE!=null&&edmp.draggingBol&&edf.toolStandardBol)
		        	{
	                  	        // While dragging with the standard tool, the dragged object
	                  	        // follows the mouse: its image's top-left corner sits at the mouse
	                  	        // pixel. In ASCII mode it snaps to cell mouseX/32, mouseY/32
	                  	        // instead.
	                  	        if(!ed.asciiBol)
	                  			  {
	                          thisTile=edf.objetDEPLACE.getTileStr();
	                	    	  imc = new ImageIcon(thisTile);
	                	    	  imageTile=imc.getImage();
	                              buffer.drawImage(imageTile, edf.mouseX, edf.mouseY, this);
	                  			  }

	                            if(ed.asciiBol)
	                            {
	          	                  buffer.setFont(new Font("Monospaced", Font.PLAIN, 27));
	          	                  renderAscii(buffer,edf.objetDEPLACE,edf.mouseX/32,edf.mouseY/32); //xAscii,yAscii
	                            }
		        	}

	              //rectangle
	                if(arRectangle.size()>0)
	                {
	                	// The last recorded point is the moving corner; the four lines join it to
	                	// the press point, giving an outline whatever the drag direction.
	                	Point poNext=(Point)arRectangle.get(arRectangle.size()-1);
	                	 //dessine le rectangle
	                	 buffer.setColor(Color.white);

	                	 buffer.drawLine((int)edf.premierPtPressed.getX(),(int)edf.premierPtPressed.getY(),(int)poNext.getX(),(int)edf.premierPtPressed.getY());
	                     buffer.drawLine((int)edf.premierPtPressed.getX(),(int)edf.premierPtPressed.getY(),(int)edf.premierPtPressed.getX(),(int)poNext.getY());
	                     buffer.drawLine((int)poNext.getX(),(int)poNext.getY(),(int)poNext.getX(),(int)edf.premierPtPressed.getY());
	                     buffer.drawLine((int)poNext.getX(),(int)poNext.getY(),(int)edf.premierPtPressed.getX(),(int)poNext.getY());

	                	 //sauve edf.selectionARRECT
	                	 Point pppT=Cterrain(edf.premierPtPressed);
	                	 // Both corners become world cells, and the selection covers cells from
	                	 // the press corner up to, but excluding, the other corner on both axes.
	                	 // Example: (51,40) to (53,42) selects (51,40), (51,41), (52,40) and
	                	 // (52,41). Dragging left or up gives an empty list. The loop's x and y
	                	 // are locals that shadow the fields.
	                	 Point pnT=Cterrain(poNext);

	                	 ArrayList selectionARRECT=new ArrayList();
	                	 for(int x=(int)pppT.getX();x<(int)pnT.getX();x++)
	                	 {
	                		 for(int y=(int)pppT.getY();y<(int)pnT.getY();y++)
	                		 {
	                			 selectionARRECT.add(new Point(x,y));
	                		 }
	                	 }

	                     // Replaces EDFrame's selection on every repaint while the rectangle list
	                     // is non-empty.
	                     edf.selectionARRECT=selectionARRECT;
	                }

	            // Copies the finished buffer to the screen in one call, after all passes.
	            g.drawImage(image, 0, 0, this);
	    }

	    /**
	     * Decides by class whether an entity is drawn. Classes 150 and 10 always are, each other
	     * listed class only when its EDFrame filter flag is set, and anything matching no rule is
	     * hidden. Classes 72 and 73 share the tools flag. The checks run in order and the first
	     * match returns true.
	     */
	    public boolean doitAfficher(Entite o)
	    {
	    	if(o.isClassId(150)) return true;
	    	if(o.isClassId(10)) return true;
	    	if(o.isCreatureId()&&edf.creaturesJCMI_Bol) return true;
	    	if(o.isClassId(20)&&edf.activableJCMI_Bol) return true;
	    	if(o.isObstacleId()&&edf.obstacleJCMI_Bol)  return true;
	    	if(o.isClassId(30)&&edf.stairsJCMI_Bol)  return true;
	    	if(o.isClassId(140)&&edf.gatesJCMI_Bol)  return true;
	    	if(o.isClassId(130)&&edf.waysJCMI_Bol)  return true;
	    	if(o.isClassId(110)&&edf.waterJCMI_Bol)  return true;
	    	if(o.isClassId(12)&&edf.groundsJCMI_Bol)  return true;
	    	if(o.isClassId(11)&&edf.voidJCMI_Bol) return true;
	                      	        if(o.isClassId(40)&&edf.writsJCMI_Bol) return true;
	              	        	if(o.isClassId(60)&&edf.spellsJCMI_Bol) return true;
	                	        if(o.isClassId(50)&&edf.magicwritsJCMI_Bol) return true;
	               	          	if(o.isClassId(90)&&edf.trapsJCMI_Bol)  return true;
	             	        	if(o.isClassId(120)&&edf.containersJCMI_Bol)  return true;
 	             	        	if(o.isClassId(70)&&edf.weaponsJCMI_Bol)  return true;
	            	           	if(o.isClassId(71)&&edf.armorsJCMI_Bol)  return true;
	          	              	if(o.isClassId(72)&&edf.toolsJCMI_Bol) return true;
	        	              	if(o.isClassId(73)&&edf.toolsJCMI_Bol)  return true;
	      	              	if(o.isComestibleId()&&edf.comestiblesJCMI_Bol) return true;
	    	return false;
	    }


		/**
		 * Draws one entity glyph on a grey cell, offset 10 right and 20 down from the cell corner.
		 * An empty glyph draws nothing, leaving the cell as the earlier passes drew it.
		 */
		public void renderAscii(Graphics buffer,Entite e,int x,int y)
    	{
		        	if(e.getCharAscii().compareTo("")!=0)
		        	{
		        	    buffer.setColor(new Color(105,105,105));
	                    buffer.fillRect(x*32,y*32,32,32); //xAscii,yAscii
		        	    buffer.setColor(e.getColAscii());
		        	    buffer.drawString(e.getCharAscii(),x*32+10,y*32+20);//+20 car 32/2+decalage
		        	}
    	}

    	/**
    	 * Always fills the cell grey first. It then draws the glyph only when the world cell lies
    	 * in 10..89 on both axes; outside that band the cell is filled black instead. Example:
    	 * player X 15 and column 0 give world X 6, so the cell is black.
    	 */
    	public void renderAsciiGROUND(Graphics buffer,String asc,java.awt.Color col,int x,int y)
    	{
    	      buffer.setColor(new Color(105,105,105));
              buffer.fillRect(x*32,y*32,32,32); //xAscii,yAscii
              if(x+persoX-9>=10&&y+persoY-7>=10&&x+persoX-9<=99-10&&y+persoY-7<=89)
              {
    	          buffer.setColor(col);
    	          buffer.drawString(asc,x*32+10,y*32+20);//+20 car 32/2+decalage
              }
              else
              {
    	          buffer.setColor(Color.black);
                  buffer.fillRect(x*32,y*32,32,32); //xAscii,yAscii
              }
    	}

}
