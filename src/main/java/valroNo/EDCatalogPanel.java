/*
 * Provides an editor side panel that lists one entity catalog as icon rows and makes the chosen
 * row the editor's current entity. initialisation builds every catalog from the Catalog factories,
 * adding three traders/farmers/guards and a gold item. listingCatalog fills the JList from one
 * list and records that list and a text line per row at matching indices. The selection handler
 * reads a row's index back from its label and uses it on both lists, then refreshes the main
 * panel's portraits.
 */
package valroNo;

import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class EDCatalogPanel extends JPanel implements ListSelectionListener
{
  /**
   * One list per catalog category, all replaced in creationListe. They are marked transient, so
   * Java serialization skips them.
   */
  transient ArrayList bestiaire = new ArrayList();
  transient ArrayList piegesCatalogue = new ArrayList();
  transient ArrayList contenantsCatalogue = new ArrayList();
  transient ArrayList armesCatalogue = new ArrayList();
  transient ArrayList armuresCatalogue = new ArrayList();
  transient ArrayList outilsCatalogue = new ArrayList();
  transient ArrayList comestiblesCatalogue = new ArrayList();
  transient ArrayList ecritMagiqueCatalogue = new ArrayList();
  transient ArrayList sortCatalogue = new ArrayList();
  transient ArrayList activableCatalogue = new ArrayList();
  transient ArrayList obstacleCatalogue = new ArrayList();
  transient ArrayList escalierCatalogue = new ArrayList();
  transient ArrayList gateCatalogue = new ArrayList();
  transient ArrayList passageCatalogue = new ArrayList();
  transient ArrayList waterCatalogue = new ArrayList();
  transient ArrayList surfaceCatalogue = new ArrayList();
  transient ArrayList vraiVideCatalogue = new ArrayList();
  transient ArrayList ecritsCatalogue = new ArrayList();
  
  ArrayList arrayACTUELLE = new ArrayList();  // Associe le JList à un ArrayList contenant le contenu de List.
  /**
   * Holds the "CLASS: ... MODEL: ..." text for each row, at the same index as the entity in
   * arrayACTUELLE. The selection handler sends it to the main panel.
   */
  ArrayList contenuListing = new ArrayList();
  private JScrollPane scroll;
  private JList listingJList = new JList();
  /**
   * Holds the row panels handed to the JList; it is rebuilt on each listingCatalog call.
   */
  private Vector listVect = new Vector();
  EDMainPanel edm;
  Monde monde;
  
  public EDCatalogPanel(EDMainPanel edmp)
  {
    edm = edmp;
    // The list items are JPanel rows rather than strings, and they are drawn through
    // CustomCellRenderer.
    listingJList.setCellRenderer(new CustomCellRenderer());
    listingJList.addListSelectionListener(this);
    // With a null layout the scroll pane is only visible through its explicit bounds, a 150 by 620
    // strip at the top left.
    setLayout(null);
    scroll = new JScrollPane(listingJList);
    scroll.setBounds(0,0,150,620);
    add(scroll);
  }
  
  public void initialisation(Monde monde)
  {
    this.monde = monde;
    creationListe(this.monde);
  }
  
  public void valueChanged(ListSelectionEvent e)
  {
    // Intermediate events during a drag are ignored, so the editor entity changes once per final
    // selection.
    if(!e.getValueIsAdjusting())
    {
      if(listingJList.getSelectedValue()!=null)
      {
        JPanel jp = (JPanel)listingJList.getSelectedValue();
        // Component 1 is the index label added second in listingCatalog, after the icon label; its
        // text is the decimal row number, so it parses back to the list index.
        JLabel jl = (JLabel)jp.getComponent(1);
        int indiceList = Integer.parseInt(jl.getText());
        edm.updateSelectionJLabel((String)contenuListing.get(indiceList));
        edm.editeur.entiteChoisie = (Entite)arrayACTUELLE.get(indiceList);
        miseAJourPortraits();
        // Focus goes back to the main panel after a pick.
        edm.requestFocus();
      }
    }
  }
  
  /**
   * For each visual state, the chosen entity's tile path is shown in its portrait and also stored
   * in the matching main-panel field. This needs entiteChoisie to be non-null.
   */
  public void miseAJourPortraits() // Met a jour les portraits pour montrer les differents etats de l'entite.
  {
    edm.face.updatePortrait(edm.editeur.entiteChoisie.getTileStr());
    edm.imageTile     = edm.editeur.entiteChoisie.getTileStr();
    edm.faceMort.updatePortrait(edm.editeur.entiteChoisie.getTileStrMort());
    edm.imageTileMort = edm.editeur.entiteChoisie.getTileStrMort();
    edm.faceCasse.updatePortrait(edm.editeur.entiteChoisie.getTileStrCasse());
    edm.imageTileCasse= edm.editeur.entiteChoisie.getTileStrCasse();
    edm.faceCache.updatePortrait(edm.editeur.entiteChoisie.getTileCache());
    edm.imageTileCache= edm.editeur.entiteChoisie.getTileCache();
    edm.faceOuvert.updatePortrait(edm.editeur.entiteChoisie.getTileOuvert());
    edm.imageTileOuvert= edm.editeur.entiteChoisie.getTileOuvert();
    edm.faceFerme.updatePortrait(edm.editeur.entiteChoisie.getTileFerme());
    edm.imageTileFerme= edm.editeur.entiteChoisie.getTileFerme();
    edm.faceOFF.updatePortrait(edm.editeur.entiteChoisie.getTileStrOFF());
    edm.imageTileOFF= edm.editeur.entiteChoisie.getTileStrOFF();
    edm.faceON.updatePortrait(edm.editeur.entiteChoisie.getTileStrON());
    edm.imageTileON= edm.editeur.entiteChoisie.getTileStrON();
  }
  
  public void creationListe(Monde monde)
  {
    // The bestiary from Catalog is extended with three non-hostile humans, which appear after the
    // catalog's own creatures.
    bestiaire = Catalog.creationBestiaire(monde);
    bestiaire.add(new Human_Category(monde,false,"marchand","Un marchand","A trader",false,"Creature",true,"./images/creatures/humans/trader.gif","./images/creatures/corpse.gif","./sons/deathscream.wav"));
    bestiaire.add(new Human_Category(monde,false,"fermier","Un fermier","A farmer",false,"Creature",true,"./images/creatures/humans/farmer.gif","./images/creatures/corpse.gif","./sons/deathscream.wav"));
    bestiaire.add(new Human_Category(monde,false,"garde","Un garde","A guard",false,"Creature",true,"./images/creatures/humans/humanGuard.gif","./images/creatures/corpse.gif","./sons/deathscream.wav"));
    piegesCatalogue = Catalog.creationPiegesCatalogue(monde);
    contenantsCatalogue = Catalog.creationContenantCatalogue(monde);
    armesCatalogue = Catalog.creationArmesCatalogue();
    armuresCatalogue = Catalog.creationArmuresCatalogue();
    outilsCatalogue = Catalog.creationOutilCatalogue();
    comestiblesCatalogue = Catalog.creationComestibleCatalogue();
    ecritMagiqueCatalogue = Catalog.creationEcritMagiqueCatalogue();
    sortCatalogue = Catalog.creationSortCatalogue();
    activableCatalogue = Catalog.creationActivableCatalogue();
    obstacleCatalogue = Catalog.creationObstacleCatalogue();
    escalierCatalogue = Catalog.creationEscalierCatalogue();
    gateCatalogue = Catalog.creationGateCatalogue();
    passageCatalogue = Catalog.creationPassageCatalogue();
    waterCatalogue = Catalog.creationWaterCatalogue();
    surfaceCatalogue = Catalog.creationSurfaceCatalogue();
    vraiVideCatalogue = Catalog.creationVraiVideCatalogue();
    ecritsCatalogue = Catalog.creationEcritsCatalogue();
    // On ajoute un objet "gold" comme objet spécial aux outils
    outilsCatalogue.add(new Gold(false,"gold","Or","Gold",0,"Objet",true,"./images/special/gold.gif"));
    testListingConsole(bestiaire);
    testListingConsole(piegesCatalogue);
    testListingConsole(contenantsCatalogue);
    testListingConsole(armesCatalogue);
    testListingConsole(armuresCatalogue);
    testListingConsole(outilsCatalogue);
    testListingConsole(comestiblesCatalogue);
    testListingConsole(ecritMagiqueCatalogue);
    testListingConsole(sortCatalogue);
    testListingConsole(activableCatalogue);
    testListingConsole(obstacleCatalogue);
    testListingConsole(escalierCatalogue);
    testListingConsole(gateCatalogue);
    testListingConsole(passageCatalogue);
    testListingConsole(waterCatalogue);
    testListingConsole(surfaceCatalogue);
    testListingConsole(vraiVideCatalogue);
    testListingConsole(ecritsCatalogue);
  }
  
  public void testListingConsole(ArrayList al)
  {
    for(int i = 0; i<al.size();i++)
    {
      Entite ent = (Entite)al.get(i);
      if(ent.getTrueName().compareTo("")!=0)
      {
      }
    }
  }
  
  public void listingCatalog(ArrayList ar) // met a jour le JList de ce panel pour lister l'arraylist en parametre
  {
    // The caller's list is kept by reference, not copied, so row indices stay valid only while
    // that list is not reordered or shrunk.
    arrayACTUELLE = ar;
    contenuListing.clear();
    listVect.clear();
    // The vector is emptied and shrunk before refilling, so rows from the previous catalog never
    // remain.
    listVect.trimToSize();
    for(int i = 0; i<ar.size();i++)
    {
      Entite objet = (Entite)ar.get(i);
      JPanel jp = new JPanel();
      // Entities of class id 11 show a fixed placeholder image instead of their own tile, and both
      // ids 11 and 12 get a fixed label below.
      if(objet.isClassId(11))
      {
        jp.add(new JLabel(new ImageIcon("./images/surfaces/EDvoid.gif")));
      }
      else
      {
        jp.add(new JLabel(new ImageIcon(objet.getTileStr())));
      }
      // The row index is stored as label text, which valueChanged parses back.
      jp.add(new JLabel(new Integer(i).toString()));  // il stocke l'indice dans la liste
      // verification special pour afficher un minimum d'info selon l'objet
      String model = "";
      if(objet.isClassId(11))
      {
        model = "VOID";
      }
      else if(objet.isClassId(12))
      {
        model = "GROUND";
      }
      else if(objet.getModele().compareTo("") != 0)
      {
        model = objet.getModele();
      }
      else
      {
        model = objet.getEspece();
      }
      contenuListing.add("CLASS: "+objet.getClassId()+"  MODEL: "+model);
      jp.add(new JLabel(model));
      jp.setLayout(new FlowLayout(FlowLayout.LEFT,5,2));
      listVect.addElement(jp);
    }
    // The JList is handed the whole vector at once after every row is built.
    listingJList.setListData(listVect);
  }
  
}
