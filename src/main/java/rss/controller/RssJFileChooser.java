package rss.controller;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileSystemView;

import rss.gui.shell.RssMain;

/**
 * A file chooser that refuses reserved Windows device names as file names.
 */
public class RssJFileChooser extends JFileChooser {
	
	private final String[] invalidFilenames = { "COM1", "COM2", "COM3", "COM4",
		    "COM5", "COM6", "COM7", "COM8", "COM9",
		    "LPT1", "LPT2", "LPT3", "LPT4", "LPT5",
		    "LPT6", "LPT7", "LPT8", "LPT9", "CON",
		    "PRN", "AUX", "NUL" };
	
	
	/**
	 * Built from the array above so lookups are case-sensitive against upper-case entries; callers
	 * upper-case names before checking.
	 */
	private HashSet invalidFilenamesHashSet = new HashSet(Arrays.asList(invalidFilenames));
	
	
	 //Initializes a JFileChooser pointing to the user's default directory.
	public RssJFileChooser()
	{
		super();
	}
	
    //Initializes a JFileChooser using the given File
    //as the path.
	public RssJFileChooser(File currentDirectory)
	{
		super(currentDirectory);
	}
  
    //Initializes a JFileChooser using the given current directory path.
	public RssJFileChooser(String currentDirectoryPath)
	{
		super(currentDirectoryPath);
	}
    
	//Initializes a JFileChooser using the given FileSystemView.
	public RssJFileChooser(FileSystemView fsv)
	{
		super(fsv);
	}
    
	//Initializes a JFileChooser using the given current directory
    //and FileSystemView.
	public RssJFileChooser(File currentDirectory, FileSystemView fsv)
	{
		super(currentDirectory, fsv);
	}
    
    //
    // Initializes a JFileChooser using the given current directory path
    // and FileSystemView.
    //
	public RssJFileChooser(String currentDirectoryPath, FileSystemView fsv)
	{
		super(currentDirectoryPath, fsv);
	}
	
	
	private boolean isInvalidFilename(String filename)
	{

		String baseName;
		
		try
		{
			// Only the part before the first dot is checked, so "con.txt" and "CON" are both
			// rejected; with no dot, indexOf gives -1 and substring throws, so the whole name is
			// used.
			baseName = filename.substring(0, filename.indexOf('.')).toUpperCase();
		}
		catch(IndexOutOfBoundsException e)
		{
			baseName = filename.toUpperCase();
		}
	
		if(invalidFilenamesHashSet.contains(baseName))
			return true;
		else return false;
	}
	
	@Override
	public void approveSelection()
    {
		 // On a reserved name the dialog shows and the chooser stays open, because
		 // super.approveSelection is not called.
		 if (isInvalidFilename(getSelectedFile().getName()))
		 {
			 JOptionPane.showMessageDialog(RssMain.getInstance(),
					 "This filename is registered Windows name and can't be used. Please choose different filename.",
			         "Error",
			         JOptionPane.ERROR_MESSAGE);
		 }
		 else
		 {
			 super.approveSelection();
		 }
     }

	
}
